/*
 * Shows one recharge record, looked up by the "order_sn" extra from the intent. Until
 * RechargeDetailCallback fills the text fields, the content layout stays hidden behind the loading
 * view.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class RechargeDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView tradeNoText;
    TextView orderSnText;
    TextView moneyText;
    LinearLayout contentLayout;
    TextView createdAtText;
    TextView handledAtText;
    TextView payTypeText;
    TextView statusText;
    private String orderSn;
    View loadingView;
    private RelativeLayout backLayout;

    /**
     * Starts with the loading view shown and the content hidden, so empty text fields never appear
     * before the reply arrives.
     */
    private void initViews() {
        this.loadingView = this.findViewById(R.id.loadingView);
        this.contentLayout = ((LinearLayout) this.findViewById(R.id.detail_list));
        this.loadingView.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.GONE);
        this.tradeNoText = ((TextView) this.findViewById(R.id.trade_no));
        this.orderSnText = ((TextView) this.findViewById(R.id.order_sn));
        this.moneyText = ((TextView) this.findViewById(R.id.recharge_money));
        this.createdAtText = ((TextView) this.findViewById(R.id.created_at));
        this.handledAtText = ((TextView) this.findViewById(R.id.handled_at));
        this.payTypeText = ((TextView) this.findViewById(R.id.pay_type_name));
        this.statusText = ((TextView) this.findViewById(R.id.status_name));
        ((ImageView) this.findViewById(R.id.back_img)).setOnClickListener(this);
        this.backLayout = ((RelativeLayout) this.findViewById(R.id.back));
    }

    /**
     * Puts the "order_sn" extra that onCreate reads and loadDetail sends.
     */
    public static void start(Context context, String orderSn) {
        Intent startIntent = new Intent();
        startIntent.setClass(context, RechargeDetailActivity.class);
        startIntent.putExtra("order_sn", orderSn);
        context.startActivity(startIntent);
        return;
    }

    /**
     * The fields string lists the record columns to return, and each has a matching text view. The
     * same fields and order_sn values go both into the signed parameters and into the form, so
     * keep them the same when changing either.
     */
    private void loadDetail() {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("fields", "trade_no,order_sn,money,created_at,handled_at,pay_type_name,status_name");
        params.put("order_sn", this.orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.account.recharge.detail", userToken);
        OkHttpUtils.post().url(url)
                .addParams("fields", "trade_no,order_sn,money,created_at,handled_at,pay_type_name,status_name")
                .addParams("order_sn", this.orderSn)
                .build()
                .execute(new RechargeDetailCallback(this));
    }

    /**
     * Only the back image is handled, and it closes the screen.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back_img:
                this.finish();
        }

    }

    /**
     * orderSn is read before loadDetail sends it, and initViews runs first so the callback has
     * views to fill.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recharge_detail);
        this.orderSn = this.getIntent().getStringExtra("order_sn");
        this.initViews();
        this.loadDetail();
    }

}
