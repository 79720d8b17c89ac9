/*
 * Shows a paged, pull-to-refresh list of the customer's orders filtered by pay_status "1" and
 * order_status "1", fetched through "customer.order.order.index". onCreateView inflates once and
 * immediately requests page 1. ReviewedOrderCallback, ReviewedRefreshListener and
 * ReviewedItemClickListener receive this fragment and can reach its package-private orders,
 * adapter and page state. An EventBus event with code 320 empties the list and fetches page 1
 * again.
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
 * 待审核
 */
public class FragmentReviewed extends BaseFragment {

    /**
     * Held for the fragment's lifetime, so a recreated view reuses the same list and rows instead
     * of reloading.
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
     * onCreate reads "md5_address" from these arguments, so this factory is the required way to
     * create the fragment.
     */
    public static FragmentReviewed newInstance(String md5Address) {
        FragmentReviewed fragment = new FragmentReviewed();
        Bundle bundle = new Bundle();
        bundle.putString("md5_address", md5Address);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        progressView = rootView.findViewById(R.id.progress_container);
        progressView.setVisibility(View.VISIBLE);

        orders = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_reviewed);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty);

        // Both pull directions are enabled; (false, true) selects only the end loading layout, and
        // (true, false) only the start one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        // Set pull label
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new ReviewedItemClickListener(this));
        initRefreshListener();
    }

    private void initRefreshListener() {
        listView.setOnRefreshListener(new ReviewedRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md5Address = getArguments().getString("md5_address");
        // Registration spans onCreate to onDestroy, outliving each individual view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reviewed, container, false);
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
        // The cached view must leave its old parent before it can be attached to the next
        // container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Requests one page; the String parameter named page shadows the int field, which is not
     * updated here.
     */
    final void loadOrders(final String page) {
        // Sorted keys give the signer the same order on every call.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,need_pay_money");
        // Two status filters are combined: pay_status "1" together with order_status "1".
        param.put("pay_status", "1");
        param.put("order_status", "1");
        param.put("page", page);
        // Page "1" with page_size "10" requests the first ten matching orders.
        param.put("page_size", "10");
        param.put("md5_address", md5Address);

        String signUrl = AppHelper.buildSignedUrlWithUser(param, appKey, "customer.order.order.index",
                sessionKey);
        // Posts exactly the six entries that were signed; edit both the map and the body together.
        OkHttpUtils.post()
                .url(signUrl)
                .addParams("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,need_pay_money")
                .addParams("pay_status", "1")
                .addParams("order_status", "1")
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("md5_address", md5Address)
                .build()
                .execute(new ReviewedOrderCallback(this, page));
    }

    /**
     * EventBus calls this on the main thread; code 320 resets to page 1, and any other code is
     * ignored.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 320:
                page = 1;
                orders.clear();
                // The adapter may not exist yet, because this class never assigns it.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders("1");
                break;
        }
    }
}
