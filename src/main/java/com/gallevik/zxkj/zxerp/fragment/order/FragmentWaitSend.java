/*
 * Lists orders matching pay_status 1 and order_status 4 in a pull-to-refresh list, fetched ten per
 * page through a signed POST. The fragment holds the list view, the order list the adapter wraps,
 * the page counter and the total and loaded counts as package-private fields. The WaitSend
 * callback, listeners and runnables read and change these fields directly. The first page is
 * requested when the view is first created; pull-down, pull-up and an EventBus event with code 320
 * later reload or extend the list, and WaitSendCallback applies each reply.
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

public class FragmentWaitSend extends BaseFragment {

    PullToRefreshListView listView;
    RelativeLayout emptyView;

    View loadingView;

    OrderListAdapter adapter;
    List<OrderIndexBean.DataBean.ListBean> orderList; // 订单列表数据
    /**
     * This is the last page requested: a pull-up advances it before the request, and the callback
     * steps it back on failure.
     */
    int currentPage = 1;// 当前页
    /**
     * Both counts are set by each successful reply; WaitSendRefreshListener allows a pull-up only
     * while totalCount exceeds loadedCount.
     */
    public int totalCount; // 订单总数
    int loadedCount; // 已加载的订单数目

    /**
     * The view is inflated once and kept across view recreation, so the list and its data survive
     * when the fragment's view is rebuilt.
     */
    private View rootView;
    private String md5Address;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, wiring and the first load run only on the first call; later calls return the
        // cached view unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wait_pay, container, false);

            initViews();
            loadOrders("1");
        }
        return rootView;
    }

    /**
     * Stores md5Address under the key onCreate reads back; a fragment built without these
     * arguments gets null from getArguments() there.
     */
    public static FragmentWaitSend newInstance(String md5Address) {
        FragmentWaitSend fragment = new FragmentWaitSend();

        Bundle args = new Bundle();
        args.putString("md5_address", md5Address);

        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {

        loadingView = rootView.findViewById(R.id.progressbar);
        // Shown until the first reply or error hides it.
        loadingView.setVisibility(View.VISIBLE);

        // Created before any request so the callback always has a list to fill and the adapter can
        // share it.
        orderList = new ArrayList<>();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_to_refresh_id);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.order_empty_rl);
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // 下拉上拉加上文字提示
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new WaitSendItemClickListener(this));

        // 设置刷新监听器
        setupRefreshListener();
    }


    final void loadOrders(final String page)
    {
        // The TreeMap keeps its keys sorted and feeds only the URL signature; the form fields
        // below repeat the same keys and values.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("fields", "order_sn,ex_warehouse_status," +
                "shipment_status,order_status,pay_status," +
                "order_time,one_product_pic,order_amount,customer_name," +
                "shipment_status_text,pay_type_name," +
                "order_status_text,audit_status_text,need_pay_money");

        paramsMap.put("pay_status", "1");
        paramsMap.put("order_status", "4");
        paramsMap.put("page", page);
        paramsMap.put("page_size", "10");
        paramsMap.put("md5_address", md5Address);

        // Signing uses the inherited appKey and sessionKey and the method name
        // customer.order.order.index.
        String signedUrl = AppHelper.buildSignedUrlWithUser(paramsMap, appKey, "customer.order.order.index", sessionKey);
        // The callback gets the page string so a page-1 reload replaces the list while any later
        // page is appended.
        OkHttpUtils.post().url(signedUrl).addParams("fields", "order_sn,ex_warehouse_status," +
                "shipment_status,order_status,pay_status," +
                "order_time,one_product_pic,order_amount,customer_name," +
                "shipment_status_text,pay_type_name," +
                "order_status_text,audit_status_text,need_pay_money")
                .addParams("pay_status", "1")
                .addParams("order_status", "4")
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("md5_address", md5Address)
                .build()
                .execute(new WaitSendCallback(this,page));
    }

    /**
     * 刷新监听
     */
    private void setupRefreshListener()
    {
        listView.setOnRefreshListener(new WaitSendRefreshListener(this));
    }


    /**
     * Registered here and unregistered in onDestroy, so events reach the fragment even while its
     * view is torn down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any view exists, because loadOrders sends it with every request.
        md5Address = getArguments().getString("md5_address");

        // EventBus订阅者注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放Fragment内存
        if (rootView != null) {
            // The cached root is detached from its container so onCreateView can hand it to a new
            // parent; a view can have only one parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            parent.removeView(rootView);
        }
    }

    /**
     * 接收EventBus数据刷新
     */
    public void onEventMainThread(ResultStatus resultStatus)
    {
        // EventBus delivers this on the main thread because of the method name; only code 320 is
        // handled, and other codes are ignored.
        switch (resultStatus.getCode())
        {
            case 320:
            {
                // 从头开始加载
                currentPage = 1;

                // currentPage was reset just before this, so later pull-ups continue from page 2;
                // clearing empties the screen before the reply arrives.
                orderList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                loadOrders("1");
                break;
            }
        }
    }
}
