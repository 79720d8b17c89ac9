/*
 * Shows a paged, pull-to-refresh list of the customer's orders filtered by order_status "6",
 * fetched through "customer.order.order.index". onCreateView inflates the view and requests the
 * first page only once. CompletedCallback, CompletedRefreshListener and CompletedItemClickListener
 * receive this fragment and can reach its package-private orders, adapter and page fields. An
 * EventBus event with code 320 clears the list and reloads page 1.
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
 * 已完成
 */
public class FragmentCompleted extends BaseFragment {

    /**
     * Kept after onDestroyView, so later onCreateView calls reuse it without reinflating or
     * reloading.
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
     * Puts md5Address into the arguments Bundle; onCreate depends on it, since getArguments() is
     * null for an instance built any other way.
     */
    public static FragmentCompleted newInstance(String md5Address) {
        FragmentCompleted fragment = new FragmentCompleted();
        Bundle bundle = new Bundle();
        bundle.putString("md5_address", md5Address);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        progressView = rootView.findViewById(R.id.progress_container);
        progressView.setVisibility(View.VISIBLE);

        orders = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_completed);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty);

        // BOTH allows both gestures; the (false, true) proxies reach only the end layout used for
        // loading more, and the (true, false) proxies only the start layout.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        // Set pull label
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new CompletedItemClickListener(this));
        initRefreshListener();
    }

    private void initRefreshListener() {
        listView.setOnRefreshListener(new CompletedRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md5Address = getArguments().getString("md5_address");
        // Stays registered from here until onDestroy, for the whole fragment lifetime, not just
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_completed, container, false);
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
        // Removing the cached view from its previous parent lets it be returned and attached to a
        // new container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * The page parameter is a String and shadows the int field page, which stays unchanged here.
     */
    final void loadOrders(final String page) {
        // The sorted TreeMap gives the signing helper a fixed key order.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,need_pay_money");
        // Status filter value; the post body below must carry the same value as the signed map.
        param.put("order_status", "6");
        param.put("page", page);
        param.put("page_size", "10");
        param.put("md5_address", md5Address);

        String signUrl = AppHelper.buildSignedUrlWithUser(param, appKey, "customer.order.order.index",
                sessionKey);
        // The body repeats all five signed entries, so keep both lists in step when adding or
        // changing a parameter.
        OkHttpUtils.post()
                .url(signUrl)
                .addParams("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,need_pay_money")
                .addParams("order_status", "6")
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("md5_address", md5Address)
                .build()
                .execute(new CompletedCallback(this, page));

    }

    /**
     * Runs on the main thread because of the EventBus naming; only code 320 is handled, and any
     * other code does nothing.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 320:
                page = 1;
                orders.clear();
                // No code in this class assigns adapter, so it can still be null at this point.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders("1");
                break;
        }
    }
}
