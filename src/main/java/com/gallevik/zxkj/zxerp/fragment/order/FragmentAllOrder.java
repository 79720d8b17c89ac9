/*
 * Shows a paged, pull-to-refresh list of the customer's orders with no status filter, fetched
 * through the "customer.order.order.index" API method. onCreateView inflates the layout once,
 * initViews wires up the list, and loadOrders("1") sends the first request. The callback,
 * refresh-listener and click-listener classes each receive this fragment and can reach its
 * package-private orders, adapter and page fields. An EventBus event with code 115 or 320 resets
 * paging and reloads.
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

public class FragmentAllOrder extends BaseFragment {

    /**
     * Cached across view destruction, so inflation, list wiring and the first load run once per
     * fragment instance.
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
     * Stores md5Address in the arguments Bundle, where onCreate reads it back; without this
     * factory, getArguments() is null there.
     */
    public static FragmentAllOrder newInstance(String md5Address) {
        FragmentAllOrder fragment = new FragmentAllOrder();
        Bundle bundle = new Bundle();
        bundle.putString("md5_address", md5Address);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        progressView = rootView.findViewById(R.id.progress_container);
        progressView.setVisibility(View.VISIBLE);

        orders = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty);

        // Mode.BOTH enables both pull-down and pull-up; the (false, true) proxies label only the
        // end (pull-up) layout, and the (true, false) ones only the start layout.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        // Set pull label
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new AllOrderItemClickListener(this));
        initRefreshListener();
    }

    private void initRefreshListener() {
        listView.setOnRefreshListener(new AllOrderRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md5Address = getArguments().getString("md5_address");
        // Paired with unregister in onDestroy, so events reach this instance even while its view
        // is detached.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_order, container, false);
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
        // A View that still has a parent cannot be added to another ViewGroup, so the cached view
        // is detached before onCreateView hands it out again.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * The String parameter shadows the int field page, which this method leaves unchanged.
     */
    final void loadOrders(final String page) {
        // TreeMap keeps its keys sorted, so the signer sees them in one fixed order whatever the
        // insertion order.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,pay_money,need_pay_money");
        param.put("page", page);
        // Ten orders per page: page "1" asks for the first ten, page "2" for the next ten.
        param.put("page_size", "10");
        param.put("md5_address", md5Address);

        String signUrl = AppHelper.buildSignedUrlWithUser(param, appKey, "customer.order.order.index",
                sessionKey);
        // Posts the same four entries that were signed, so any parameter change must be made in
        // both places.
        OkHttpUtils.post()
                .url(signUrl)
                .addParams("fields", "order_sn,ex_warehouse_status,shipment_status,order_status,pay_status,order_time,one_product_pic,order_amount,customer_name,shipment_status_text,pay_type_name,order_status_text,audit_status_text,pay_money,need_pay_money")
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("md5_address", md5Address)
                .build()
                .execute(new AllOrderCallback(this, page));
    }

    /**
     * EventBus delivers this on the main thread because of its onEventMainThread name; codes 115
     * and 320 act alike, and other codes are ignored.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 115:
                page = 1;
                orders.clear();
                // Nothing in this class assigns adapter, so it may still be null here.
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
