/*
 * Shows a paged, pull-to-refresh list of orders from supplier.order.order.index, topped by a
 * search header that opens SearchOrderMgActivity. onCreateView inflates the layout, registers on
 * the greenrobot EventBus if needed, wires the list, creates an empty orders list and requests
 * currentPage. The reply, pull gestures and row taps go to helper classes built with this
 * fragment, which can reach its package-private fields. A ResultStatus with code 220 resets pageNo
 * to 1, empties the list and requests currentPage again.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.SearchOrderMgActivity;
import com.gallevik.zxkj.zxerp.adaptermg.OrderFormAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderFormFragment extends BaseFragment implements View.OnClickListener {
    private View contentView;

    RelativeLayout headerLayout;
    PullToRefreshListView listView;
    /**
     * The adapter is not assigned in this class, so the event handler checks it for null before
     * notifying.
     */
    OrderFormAdapter adapter;

    /**
     * Of these counters, this class reads currentPage and writes pageNo. Package access leaves
     * them open to the helper classes.
     */
    int loadedPages;
    int totalCount;
    int currentPage = 1;    //当前请求展示的页数
    int pageNo = 1; //页码
    List<OrderFormBean.DataBean.ListBean> orders;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_order_form, null);
        // Here registration happens in onCreateView while unregistration is in onDestroy, so a
        // recreated view may find the same instance already registered.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
        initViews();
        // Here the list is created after initViews but still before loadOrders, so it exists once
        // the request is sent. Each new view replaces the earlier list.
        orders = new ArrayList<>();
        loadOrders(currentPage + "");
        return contentView;
    }


    private void initViews() {
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.head_layout);
        listView = (PullToRefreshListView) contentView.findViewById(R.id.order_list_view);
        // Row positions reported by the ListView count the order header added below.
        listView.setOnItemClickListener(new OrderFormItemClickListener(this));
        setupPullToRefresh();
        //=================== Header View =======================
        View header = View.inflate(getActivity().getApplicationContext(), R.layout.order_header, null);
        // The tap target here is a TextView with id order_search, not a RelativeLayout as in the
        // customer lists.
        TextView title = (TextView) header.findViewById(R.id.order_search);
        title.setOnClickListener(this);
        ListView lv = listView.getRefreshableView();
        lv.addHeaderView(header);
        //=======================================================
    }


    private void setupPullToRefresh() {
        // The (false, true) proxy gets the load-more labels, and the (true, false) proxy gets the
        // pull-down-refresh labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new OrderFormRefreshListener(this));
    }


    public void loadOrders(String currentPage) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", currentPage);
        // page_size is the literal "10", the same value the customer lists build with 10 + "".
        params.put("page_size", "10");
        params.put("fields", "order_sn,order_status_text,created_by,created_at,order_amount,pay_status_text,customer_name");
        // The three values are signed through the TreeMap and then repeated as form fields, so
        // both copies must stay in step.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.order.order.index", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("page", currentPage)
                .addParams("page_size", "10")
                .addParams("fields", "order_sn,order_status_text,created_by,created_at,order_amount,pay_status_text,customer_name")
                .build()
                .execute(new OrderFormListCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Only the order_search id is handled.
        switch (v.getId()) {
            case R.id.order_search: //搜索
                SearchOrderMgActivity.start(getActivity());
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    /**
     * greenrobot EventBus delivers this on the main thread, and only code 220 triggers the reload.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 220:
                // pageNo is reset to 1, but the reload passes currentPage, so the page requested
                // is whatever currentPage holds at this moment, which is 1 unless changed outside
                // this class.
                pageNo = 1;
                orders.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders(currentPage + "");
                break;
        }
    }


}
