/*
 * Lets the user switch coupon use on or off for a member and lists the coupons the server returns
 * for that member and the items given in the intent. onCreate reads userId, couponList and the
 * isCoupon flag, sets the toggle to that flag and wires the toggle, item-click and refresh
 * listeners. It then posts the request, whose reply CouponLoadCallback handles. Leaving by the
 * back icon or the back key returns isCoupon to the caller with result code 200.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.CouponBean;
import com.gallevik.zxkj.zxerp.bean.CouponUseBean;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.adapter.CouponAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 优惠券使用界面
 */

public class CouponUseActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    PullToRefreshListView couponListView;

    RelativeLayout emptyLayout;
    String tag = CouponUseActivity.class.getSimpleName();

    String userId;
    /**
     * Comes from the isCoupon extra, which defaults to false, and is what this screen returns as
     * the isCoupon result.
     */
    boolean useCoupon;
    CouponAdapter couponAdapter;
    private ArrayList<CouponUseBean> couponList;

    public int totalCount;
    public int pageSize;

    public List<CouponBean.DataBean> coupons = new ArrayList<>();


    private void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
        ToggleButton tb = (ToggleButton) findViewById(R.id.tb_use);
        // Equivalent to setChecked(useCoupon). The state is set before the listener is attached,
        // so this initial value never reaches CouponUseCheckListener.
        if (useCoupon) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }
        tb.setOnCheckedChangeListener(new CouponUseCheckListener(this));
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        couponListView = (PullToRefreshListView) findViewById(R.id.lv_coupon);
        couponListView.setOnItemClickListener(new CouponUseItemClickListener(this));
        couponListView.setVisibility(View.VISIBLE);
        setupRefresh();
    }

    /**
     * Same label and PULL_FROM_START setup as the plain coupon list, so only pulling down from the
     * top refreshes. Refreshes here go to CouponRefreshListener2.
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
        couponListView.setOnRefreshListener(new CouponRefreshListener2(this));
    }

    /**
     * sku_ids is the ArrayList's toString: a bracketed, comma-separated list such as "[a, b]",
     * built from each CouponUseBean's own toString. couponList must already hold the intent extra,
     * which onCreate reads before calling this.
     */
    public void submitCouponUse(String user_id) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        params.put("sku_ids", couponList.toString());
        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.coupon.coupon", appSecret);
        OkHttpUtils.post().url(url).addParams("user_id", user_id).addParams("sku_ids", couponList.toString()).build().execute(new CouponLoadCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 200 with the current useCoupon lets the caller pick up the choice;
                // the back-key path below sends the same pair.
                Intent intent = new Intent();
                intent.putExtra("isCoupon", useCoupon);
                setResult(200, intent);
                finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_use);
        userId = getIntent().getStringExtra("userId");
        couponList = (ArrayList<CouponUseBean>) getIntent().getSerializableExtra("couponList");
        useCoupon = getIntent().getBooleanExtra("isCoupon", false);
        initView();
        submitCouponUse(userId);
    }

    /**
     * Acts only on the first back press (repeat count 0). When MyApplication tracks more than one
     * activity, the result is set and this screen finishes. With exactly one, nothing happens, yet
     * the key is still consumed, so the default back handling never runs. All other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyApplication app = (MyApplication) MyApplication.getInstance();
        int count = app.getActivities().size();
        boolean flag = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (count != 1) {
                Intent intent = new Intent();
                intent.putExtra("isCoupon", useCoupon);
                setResult(200, intent);
                finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
