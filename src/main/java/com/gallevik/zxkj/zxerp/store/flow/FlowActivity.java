/*
 * Lists one member's orders in pages of ten. onCreate reads the member id, sets up the
 * pull-to-refresh list and asks for the first page. FlowListCallback, FlowRefreshListener and
 * FlowItemClickListener all receive this activity, so the package-private list, adapter and
 * counters are shared with them. requestOrders is the single place that sends a page request, and
 * it always shows the loading view first.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.OrderFlowAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 会员的全部流水：该会员在本店的订单，每页 10 条，下拉刷新、上拉加载，点一行看订单详情。
 */
public class FlowActivity extends BaseActivity implements View.OnClickListener {

    String tag = "FlowActivity";

    View loadingView;
    View emptyView;
    PullToRefreshListView listView;
    OrderFlowAdapter adapter;

    /**
     * Every loaded page is appended here; a pull-down refresh clears it first.
     */
    List<ShopOrderFlowBean.DataBean.ListBean> orderList = new ArrayList<>();

    /**
     * pageIndex is the last page asked for; startPage is the first page, used on reload.
     */
    int pageIndex = 1;
    int startPage = 1;
    int currentCount;
    int totalCount;

    /**
     * 会员的 user_id
     */
    private String memberId;

    /**
     * The member's id is passed under "user_id", the key that onCreate reads.
     */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent();
        intent.putExtra("user_id", memberId);
        intent.setClass(context, FlowActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        findViewById(R.id.flow_back).setOnClickListener(this);
        loadingView = findViewById(R.id.flow_loading_view);
        emptyView = findViewById(R.id.flow_empty_layout);
        listView = (PullToRefreshListView) findViewById(R.id.flow_list_view);
        listView.setOnItemClickListener(new FlowItemClickListener(this));

        // 设置加载提示文字
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        // getLoadingLayoutProxy(false, true) labels the bottom pull-up footer that loads more, and
        // (true, false) labels the top pull-down header that refreshes.
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // FlowRefreshListener is given this activity and so can call requestOrders for either
        // direction.
        listView.setOnRefreshListener(new FlowRefreshListener(this));
    }

    /**
     * 请求一页订单流水，页码和其它参数既签名又提交，两处必须一致
     */
    void requestOrders(String page) {
        // The loading view is shown for every page, including pull-up loads.
        loadingView.setVisibility(View.VISIBLE);
        String fields = "pay_type_text,pay_time,order_time,trade_text,trade_price,order_sn,pay_type_id";
        TreeMap<String, String> params = new TreeMap<>();
        // user_id here is the member whose orders are listed, while userId goes only to the
        // signature.
        params.put("user_id", memberId);
        params.put("page", page);
        // page_size is fixed at 10 in both the signed map and the posted form.
        params.put("page_size", "10");
        params.put("fields", fields);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.order.index", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", memberId)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("fields", fields)
                .build()
                .execute(new FlowListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow);
        memberId = getIntent().getStringExtra("user_id");
        initViews();
        // startPage + "" turns 1 into "1", the first page.
        requestOrders(startPage + "");
    }
}
