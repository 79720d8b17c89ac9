/*
 * Shows one customer's orders in a pull-to-refresh list, filtered by period. The customer id comes
 * in the launching intent written by start. onCreate wires the views and then calls initData,
 * which picks the week filter and requests the first page. Every request goes through loadOrders,
 * which builds a signed POST from the shared customerId and countType fields and hands the reply,
 * with the requested page, to CustomerOrderCallback. Tapping a tab changes countType, restyles all
 * three tabs and calls loadOrders again; pull gestures are routed to CustomerOrderRefreshListener.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.OrderFormAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CustomerOrderActivity extends BaseMgActivity implements View.OnClickListener {

    TextView amountText;
    TextView countText;
    private ImageView backButton;
    private TextView allTab;
    private TextView monthTab;
    private TextView weekTab;
    RelativeLayout containerLayout;
    PullToRefreshListView listView;

    OrderFormAdapter adapter;
    List<OrderFormBean.DataBean.ListBean> orders;
    /**
     * Starts at 1 and is the page number every tab tap requests.
     */
    int currentPage = 1;
    int nextPage = 1;
    int totalPage;
    int totalCount;
    /**
     * Overwritten in onCreate from the "customer_id" extra; getStringExtra yields null when the
     * extra is absent.
     */
    private String customerId = "";
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private boolean hasMore = false;
    /**
     * Filter sent as count_type: "" after the all tab, "week" or "month" after the other tabs, and
     * "week" after initData.
     */
    private String countType = "";

    /**
     * The extra key must match the "customer_id" key that onCreate reads.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerOrderActivity.class);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order);
        // Read before initData because the first loadOrders sends customerId.
        customerId = getIntent().getStringExtra("customer_id");
        initViews();
        initData();
    }

    private void initViews() {
        amountText = (TextView) findViewById(R.id.tv_total_order);
        countText = (TextView) findViewById(R.id.tv_pay_count);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        allTab = (TextView) findViewById(R.id.tab_all);
        allTab.setOnClickListener(this);
        monthTab = (TextView) findViewById(R.id.tab_month);
        monthTab.setOnClickListener(this);
        weekTab = (TextView) findViewById(R.id.tab_week);
        weekTab.setOnClickListener(this);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        listView = (PullToRefreshListView) findViewById(R.id.lv_customer_order);
        listView.setOnItemClickListener(new CustomerOrderItemClickListener(this));
        initPullToRefresh();
    }

    private void initData() {
        // countType and the orders list are set before the first request, since loadOrders reads
        // the field at call time.
        countType = "week";
        orders = new ArrayList<>();
        loadOrders(currentPage + "");
    }

    private void initPullToRefresh() {
        // BOTH enables pull-down and pull-up; the proxy with (false, true) labels the pull-up
        // footer, the proxy with (true, false) the pull-down header.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new CustomerOrderRefreshListener(this));
    }

    /**
     * The page number arrives as a string and is posted as is. For example, loadOrders("2") after
     * the month tab posts page=2, the customer id, count_type=month, page_size=10 and the fields
     * list.
     */
    public void loadOrders(String page) {
        // the url is signed over the same parameters that are posted
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("page", page);
        treeMap.put("customer_id", customerId);
        treeMap.put("count_type", countType);
        treeMap.put("page_size", "10");
        treeMap.put("fields", "order_sn,order_status_text,created_by,created_at,order_amount,pay_status_text,customer_name,start_time,end_time,count_type,pay_money,order_time,order_status");
        // robot and key come from BaseMgActivity; the method name selects the server action the
        // signature covers.
        String signedUrl = AppHelper.buildSignedUrlWithUser(treeMap, robot, "supplier.order.order.index", key);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("page", page)
                .addParams("customer_id", customerId)
                .addParams("count_type", countType)
                .addParams("page_size", "10")
                .addParams("fields", "order_sn,order_status_text,created_by,created_at,order_amount,pay_status_text,customer_name,start_time,end_time,count_type,pay_money,order_time,order_status")
                .build()
                .execute(new CustomerOrderCallback(this, page));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tab case sets one selected background with white text and resets the other two
            // to normal with black text, so exactly one tab looks active.
            case R.id.tab_all:
                allTab.setBackgroundResource(R.drawable.tab_all_selected);
                weekTab.setBackgroundResource(R.drawable.tab_week_normal);
                monthTab.setBackgroundResource(R.drawable.tab_month_normal);
                allTab.setTextColor(getResources().getColor(R.color.white));
                weekTab.setTextColor(getResources().getColor(R.color.black));
                monthTab.setTextColor(getResources().getColor(R.color.black));
                // countType must change before loadOrders runs, because loadOrders reads the field
                // rather than taking the filter as an argument.
                countType = "";
                loadOrders(currentPage+"");
                break;
            case R.id.tab_week:
                allTab.setBackgroundResource(R.drawable.tab_all_normal);
                weekTab.setBackgroundResource(R.drawable.tab_week_selected);
                monthTab.setBackgroundResource(R.drawable.tab_month_normal);
                allTab.setTextColor(getResources().getColor(R.color.black));
                weekTab.setTextColor(getResources().getColor(R.color.white));
                monthTab.setTextColor(getResources().getColor(R.color.black));
                countType = "week";
                loadOrders(currentPage+"");
                break;
            case R.id.tab_month:
                allTab.setBackgroundResource(R.drawable.tab_all_normal);
                weekTab.setBackgroundResource(R.drawable.tab_week_normal);
                monthTab.setBackgroundResource(R.drawable.tab_month_selected);
                allTab.setTextColor(getResources().getColor(R.color.black));
                weekTab.setTextColor(getResources().getColor(R.color.black));
                monthTab.setTextColor(getResources().getColor(R.color.white));
                countType = "month";
                loadOrders(currentPage+"");
                break;

        }
    }
}
