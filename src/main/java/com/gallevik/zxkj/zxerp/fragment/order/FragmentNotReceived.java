/*
 * Shows a paged, pull-to-refresh list of the customer's orders filtered by order_status "5",
 * fetched through "customer.order.order.index". The layout is inflated once, initViews configures
 * the list, and the first page is requested right away. NotReceivedCallback and the two listener
 * classes are handed this fragment and can read or change its package-private orders, adapter and
 * page fields. EventBus code 320 resets to page 1 and reloads.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.OrderListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * 待收货
 */
public class FragmentNotReceived extends BaseFragment {

    /**
     * Reused on every onCreateView after the first, so the initial load is not repeated when the
     * view is recreated.
     */
    private View rootView;
    PullToRefreshListView listView;
    RelativeLayout emptyLayout;
    View progressView;
    OrderListAdapter adapter;

    List<OrderIndexBean.DataBean.ListBean> orders;
    public int tabPosition;
    int selectedIndex;
    int page = 1;
    private String md5Address;

    /**
     * Arguments carry md5Address to onCreate and are restored with the fragment, so create
     * instances only through this method.
     */
    public static FragmentNotReceived newInstance(String md5Address) {
        FragmentNotReceived fragment = new FragmentNotReceived();
        Bundle bundle = new Bundle();
        bundle.putString("md5_address", md5Address);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        progressView = rootView.findViewById(R.id.progress_container);
        progressView.setVisibility(View.VISIBLE);

        orders = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_not_received);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty);

        // Pull-up and pull-down are both active; getLoadingLayoutProxy(false, true) targets the
        // end layout and (true, false) the start layout.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        // Set pull label
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new NotReceivedItemClickListener(this));
        initRefreshListener();
    }

    private void initRefreshListener() {
        listView.setOnRefreshListener(new NotReceivedRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md5Address = getArguments().getString("md5_address");
        // Unregistered only in onDestroy, so events still arrive between onDestroyView and
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_not_received, container, false);
            initViews();
            loadOrders("1");
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching is required because a View with a parent cannot be added to a second
        // ViewGroup.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Sends one page request; the String page parameter hides the int field of the same name.
     */
    final void loadOrders(final String page) {
        // TreeMap orders the keys alphabetically before they are signed.
        TreeMap<String, String> param = new TreeMap<>();
        // Unlike the other order lists here, this field list also asks for product_price.
        param.put("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,product_price,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,need_pay_money");
        param.put("order_status", "5");
        param.put("page", page);
        // Fixed page size of ten: page "3" would ask for orders 21 to 30.
        param.put("page_size", "10");
        param.put("md5_address", md5Address);

        String signUrl = AppHelper.buildSignedUrlWithUser(param, appKey, "customer.order.order.index",
                sessionKey);
        // Every signed entry is posted again in the body; the two must match whenever one of them
        // changes.
        OkHttpUtils.post()
                .url(signUrl)
                .addParams("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,product_price,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,need_pay_money")
                .addParams("order_status", "5")
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("md5_address", md5Address)
                .build()
                .execute(new NotReceivedCallback(this, page));
    }

    /**
     * Invoked on the main thread via EventBus naming; only code 320 clears the rows and reloads
     * from page 1.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 320:
                page = 1;
                orders.clear();
                // adapter is not set anywhere in this class, hence the null check before
                // notifying.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders("1");
                break;
        }
    }
}
