/*
 * Searches orders by order number and shows them in a pull-to-refresh list. initViews wires the
 * views, opens the soft keyboard on the input and loads page 1 with an empty keyword at once. The
 * search button clears the orders and reloads page 1 with the typed number; pull gestures go to
 * SearchRefreshListener, and every request reports to SearchOrderCallback. Leaving runs a 500 ms
 * reverse animation whose lifecycle goes to ExitAnimatorListener, and isExiting stops it from
 * starting twice.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.OrderListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SearchOrderActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    // 搜索结果列表
    PullToRefreshListView orderList;
    // 订单列表
    List<OrderIndexBean.DataBean.ListBean> orders = new ArrayList<>();
    /**
     * Set on the first back request and never cleared in this class, so at most one exit animation
     * is started here.
     */
    private boolean isExiting;
    // 订单列表适配器
    OrderListAdapter orderAdapter;
    // 当前页数
    int currentPage = 1;
    // 总页数
    int totalPages;
    // 搜索面板
    RelativeLayout searchPanel;
    // 订单号输入框
    EditText orderSnInput;
    // 关键字
    String keyword = "";
    //顶部栏
    RelativeLayout topBar;

    private void initViews() {
        loadingView = findViewById(R.id.view_loading);
        ImageView backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        topBar = (RelativeLayout) findViewById(R.id.rl_search_toolbar);
        searchPanel = (RelativeLayout) findViewById(R.id.rl_search_panel);

        // 输入框的【搜索】按钮
        ImageView searchButton = (ImageView) findViewById(R.id.img_search_button);
        searchButton.setOnClickListener(this);

        orderList = (PullToRefreshListView) findViewById(R.id.lv_search_result);
        orderList.setOnItemClickListener(new OrderItemClickListener(this));
        setupPullToRefresh();
        orderSnInput = (EditText) findViewById(R.id.et_search_order_sn);
        orderSnInput.setOnEditorActionListener(new SearchActionListener(this));
        // Focus is requested before showSoftInput, which needs a focused view to target.
        orderSnInput.setFocusable(false);
        orderSnInput.setFocusableInTouchMode(true);
        orderSnInput.requestFocus();
        //显示软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(orderSnInput, InputMethodManager.SHOW_FORCED);
        ViewTreeObserver r = orderSnInput.getViewTreeObserver();
        r.addOnGlobalLayoutListener(new SearchLayoutListener(this));
        // The first load uses the empty keyword, so a request goes out before anything is typed.
        loadOrders("1", keyword);
    }

    /**
     * overridePendingTransition(0, 0) removes the system window transition for this start.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchOrderActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        initViews();

    }

    /**
     * 加载订单列表
     *
     * @param page    页数
     * @param orderSn 订单号(关键字)
     */
    final void loadOrders(String page, String orderSn) {
        // Shows the loading view before the request goes out. The page, a fixed page size of 10,
        // the field list and the order number go both into the signed URL's TreeMap and into the
        // POST body.
        loadingView.setVisibility(View.VISIBLE);
        // 必要的字段
        String fields = "order_sn,ex_warehouse_status,shipment_status," +
                "order_status,pay_status,order_time,one_product_pic,order_amount," +
                "customer_name,shipment_status_text,pay_type_name,order_status_text," +
                "audit_status_text,pay_money,need_pay_money";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", fields);
        params.put("page", page);
        params.put("page_size", "10");
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.order.order.index", sessionKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("fields", fields)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("order_sn", orderSn)
                .build()
                .execute(new SearchOrderCallback(this));
    }

    //进入搜索的动画
    final void showSearchAnimation() {
        // Animates from 0 to 1 over 500 ms, and ToolbarFadeInListener receives each intermediate
        // value.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.addUpdateListener(new ToolbarFadeInListener(this));
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    //退出搜索
    private void hideSearchAnimation() {
        // Runs the same range backwards, and ExitAnimatorListener also receives the animation's
        // start and end events.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        valueAnimator.addUpdateListener(new ToolbarFadeOutListener(this));
        valueAnimator.addListener(new ExitAnimatorListener(this));
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    private void setupPullToRefresh() {
        // 上拉加载更多 | 下拉刷新
        orderList.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置提示文字
        // 上拉加载更多
        orderList.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        orderList.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        orderList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        // 下拉刷新
        orderList.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        orderList.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        orderList.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        // Both pull directions go to a single SearchRefreshListener, which is given this activity.
        orderList.setOnRefreshListener(new SearchRefreshListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Log.d("退出了", "onClick");
                if (!isExiting) {
                    isExiting = true;
                    hideSearchAnimation();
                }
                break;
            case R.id.img_search_button:
                //订单号为空的时候不让查询
                keyword = orderSnInput.getText().toString();
                // An empty box shows a toast and returns without touching the list or sending a
                // request.
                if (keyword.equals("")) {
                    Toast.makeText(this, "请输入订单号!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The old results are dropped before page 1 of the new search is requested.
                    orders.clear();
                    loadOrders("1", keyword);
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(orderSnInput.getWindowToken(), 0);
                }
                break;
        }
    }

    public int itemCount;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExiting) {
                isExiting = true;
                hideSearchAnimation();
            }
            return true;
        } else {
            return true;
        }
    }
}
