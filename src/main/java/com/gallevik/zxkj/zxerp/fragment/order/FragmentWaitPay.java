/*
 * Shows a paged, pull-to-refresh list of the customer's orders filtered by pay_status "0" and
 * order_status "1", fetched through "customer.order.order.index". The view is built once in
 * onCreateView, and the first page is requested there. WaitPayCallback, WaitPayRefreshListener and
 * WaitPayItemClickListener are given this fragment and share its package-private orders, adapter
 * and page fields. EventBus codes 115 and 320 both reset paging and reload page 1.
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
 * 待付款
 */
public class FragmentWaitPay extends BaseFragment {

    /**
     * Survives onDestroyView, so later onCreateView calls return it unchanged without a second
     * load.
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
     * Passes md5Address through the arguments Bundle; onCreate reads it from there and fails on an
     * instance that lacks arguments.
     */
    public static FragmentWaitPay newInstance(String md5Address) {
        FragmentWaitPay fragment = new FragmentWaitPay();
        Bundle bundle = new Bundle();
        bundle.putString("md5_address", md5Address);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        progressView = rootView.findViewById(R.id.progress_container);
        progressView.setVisibility(View.VISIBLE);

        orders = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_wait_pay);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty);

        // BOTH turns on pull-down and pull-up; (false, true) configures only the end layout's
        // labels, and (true, false) only the start layout's.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        // Set pull label
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new WaitPayItemClickListener(this));
        initRefreshListener();
    }

    private void initRefreshListener() {
        listView.setOnRefreshListener(new WaitPayRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md5Address = getArguments().getString("md5_address");
        // Active until onDestroy, so a reset event can arrive while no view is attached.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wait_pay, container, false);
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
        // Needed because a View that still has a parent cannot be added to another ViewGroup when
        // it is reused.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Sends one page request; its String page parameter shadows the int field page, which is left
     * as it is.
     */
    final void loadOrders(final String page) {
        // TreeMap sorts the keys, giving the signed URL a deterministic parameter order.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,pay_money,need_pay_money");
        // pay_status "0" combined with order_status "1" selects the rows for this list; the same
        // pair must appear in the body below.
        param.put("pay_status", "0");
        param.put("order_status", "1");
        param.put("page", page);
        // Ten rows per page: page "2" requests orders 11 to 20.
        param.put("page_size", "10");
        param.put("md5_address", md5Address);

        String signUrl = AppHelper.buildSignedUrlWithUser(param, appKey, "customer.order.order.index",
                sessionKey);
        // The body repeats all six signed entries, so both lists need the same edit when a
        // parameter changes.
        OkHttpUtils.post()
                .url(signUrl)
                .addParams("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,pay_money,need_pay_money")
                .addParams("pay_status", "0")
                .addParams("order_status", "1")
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("md5_address", md5Address)
                .build()
                .execute(new WaitPayCallback(this, page));
    }

    /**
     * Main-thread EventBus handler; codes 115 and 320 take the same path: page back to 1, rows
     * cleared, adapter refreshed and page 1 fetched.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 115:
                page = 1;
                orders.clear();
                // Guarded because adapter is never assigned in this class and may still be null.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders("1");
                break;
            case 320:
                page = 1;
                orders.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders("1");
                break;
        }
    }
}
