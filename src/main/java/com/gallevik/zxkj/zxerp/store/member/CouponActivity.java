/*
 * Shows the coupons held by one member, whose id arrives in the userId extra, in a pull-to-refresh
 * list. onCreate reads the id and prepares the views and refresh listener. It then posts the id to
 * the receivedCoupon call, whose reply CouponListCallback handles. CouponRefreshListener is also
 * given this activity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.CouponBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.adapter.CouponAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CouponActivity extends BaseActivity implements View.OnClickListener {

    public int totalCount;
    public int pageSize;
    View loadingView;
    RelativeLayout emptyLayout;
    String tag = CouponActivity.class.getSimpleName();
    PullToRefreshListView couponListView;
    String userId;
    CouponAdapter couponAdapter;

    /**
     * Created together with the activity, so the list is non-null before any response arrives.
     */
    public List<CouponBean.DataBean> coupons = new ArrayList<>();


    private void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        couponListView = (PullToRefreshListView) findViewById(R.id.lv_coupon);
        couponListView.setVisibility(View.VISIBLE);
        setupRefresh();
    }

    /**
     * Uses the extra key userId, the same key onCreate reads back.
     */
    public static void start(Context context, String user_id) {
        Intent starter = new Intent();
        starter.putExtra("userId", user_id);
        starter.setClass(context, CouponActivity.class);
        context.startActivity(starter);
    }

    /**
     * onRefreshComplete clears any refreshing state before the mode is set to PULL_FROM_START.
     * After that, only pulling down from the top triggers a refresh. The end-side labels are still
     * set, but that gesture is off in this mode.
     */
    private void setupRefresh() {
        couponListView.getLoadingLayoutProxy(false, true).setPullLabel("\u52a0\u8f7d\u66f4\u591a...");
        couponListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u52a0\u8f7d\u4e2d...");
        couponListView.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d...");
        couponListView.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
        couponListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u5237\u65b0\u4e2d...");
        couponListView.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");
        couponListView.onRefreshComplete();
        couponListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        couponListView.setOnRefreshListener(new CouponRefreshListener(this));
    }

    /**
     * Takes the member id as a parameter instead of reading the field; onCreate passes userId. The
     * loading view is shown before the post.
     */
    public void receiveCoupon(String user_id) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.coupon.receivedCoupon", appSecret);
        OkHttpUtils.post().url(url).addParams("user_id", user_id).build().execute(new CouponListCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Read before initView and receiveCoupon, which sends it as user_id.
        userId = getIntent().getStringExtra("userId");
        initView();
        receiveCoupon(userId);
    }

}
