/*
 * Lists one member's recharge records page by page with pull-to-refresh, taking the member id from
 * the user_id extra. onCreate binds views, shows the loading view, requests page 1 and then
 * installs the refresh listener. List responses go to AllRechargeRecordeListCallback and refresh
 * gestures go to AllRechargeRecordeRefreshListener, each given this activity. confirmRecharge
 * posts an order number to a separate confirm call with its own callback.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.RechargeBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.adapter.RechargeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AllRechargeRecordeActivity extends BaseActivity {

    public int pageCount;
    public int pageSize;
    public int totalCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv_recharge_recorde)
    PullToRefreshListView lvRechargeRecorde;
    View loadingView;
    /**
     * Both counters start at 1. pageStart is the page loadData requests, so the first request asks
     * for page 1, not 0.
     */
    int currentPage = 1;
    int pageStart = 1;
    List<RechargeBean.DataBean.ListBean> records;
    RechargeAdapter rechargeAdapter;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Looked up from the same rl_no_data id that ButterKnife binds to rlNoData, so both fields
     * refer to one view.
     */
    RelativeLayout emptyLayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private String userId;

    private void initView() {
        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
    }


    public static void start(Context context, String user_id) {
        Intent starter = new Intent();
        starter.putExtra("user_id", user_id);
        starter.setClass(context, AllRechargeRecordeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Replaces records with a new empty list before the first page is requested; the refresh
     * listener is installed only after that request is sent.
     */
    private void loadData() {
        records = new ArrayList<>();
        loadDatas("" + pageStart);
        setupRefresh();
    }

    /**
     * page is sent as text, for example "1" from loadData. page_size is fixed at 20 in both the
     * signed map and the posted form, so the two must change together. The loading view is shown
     * on every call.
     */
    void loadDatas(String page) {
        loadingView.setVisibility(View.VISIBLE);
        String fields = "id, shop_id, staff_id, is_shop, trade_no, out_trade_no, supplier_id, user_id'," +
                "'account_id, order_sn, money, pay_type, status, remark, created_by, created_at, handled_at," +
                " pay_type_name, status_name, shop_name ";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("page_size", "20");
        params.put("page", page);
        params.put("fields", fields);

        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.userAccount.rechargeDetail", appSecret);
        OkHttpUtils.post().url(url).addParams("user_id", userId).addParams("page_size", "20").addParams("page", page).addParams("fields", fields).build().execute(new AllRechargeRecordeListCallback(this));
    }

    /**
     * Going by the (start, end) flags of getLoadingLayoutProxy, the first three calls label the
     * end-side indicator and the last three label the start-side one.
     */
    private void setupRefresh() {
        lvRechargeRecorde.getLoadingLayoutProxy(false, true).setPullLabel("\u52a0\u8f7d\u66f4\u591a...");
        lvRechargeRecorde.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u52a0\u8f7d\u4e2d...");
        lvRechargeRecorde.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d...");
        lvRechargeRecorde.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
        lvRechargeRecorde.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u5237\u65b0\u4e2d...");
        lvRechargeRecorde.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");
        lvRechargeRecorde.setOnRefreshListener(new AllRechargeRecordeRefreshListener(this));
    }

    /**
     * Posts only the order number, mirrored in the signed map and the form;
     * AllRechargeRecordeConfirmCallback receives the response.
     */
    public void confirmRecharge(String order_sn) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", order_sn);
        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.userAccount.confirmRecharge", appSecret);
        OkHttpUtils.post().url(url).addParams("order_sn", order_sn).build().execute(new AllRechargeRecordeConfirmCallback(this));
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_recorde);
        // Binding must come before initView and loadData, because setupRefresh uses
        // lvRechargeRecorde. userId is read next because loadDatas sends it as user_id.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("user_id");
        initView();
        loadData();
    }
}
