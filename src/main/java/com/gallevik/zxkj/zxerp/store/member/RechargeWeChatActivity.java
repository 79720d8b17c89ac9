/*
 * Requests a WeChat payment for a recharge order as soon as the screen is created, with a progress
 * view shown until RechargeWeChatQrCallback handles the reply. Status checks go through
 * queryPayStatus, which uses payOrderSn; that field must be set before the call, and
 * RechargeWeChatStatusCallback handles each reply. pollRunnable is removed from handler when
 * switching to card pay and again in onDestroy.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 会员充值中的微信支付
 */
public class RechargeWeChatActivity extends BaseActivity implements OnClickListener {

    String tag = "RechargeWeChatActivity";
    ImageView qrCodeView;
    String orderSn;
    RelativeLayout statusLayout;
    View progressView;
    String money;
    TextView doneText, payNowText;
    String payOrderSn;
    Handler handler = new Handler();
    Runnable pollRunnable = new RechargeWeChatPollTask(this);


    public static void start(Context context, String orderSn, String money) {
        Intent starter = new Intent();
        starter.putExtra("order_sn", orderSn);
        starter.putExtra("money", money);
        starter.setClass(context, RechargeWeChatActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_wechat);
        money = getIntent().getStringExtra("money");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        // initViews runs first, so statusLayout, progressView and qrCodeView are assigned before
        // the request is sent.
        requestWxPay();
    }

    private void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        statusLayout = (RelativeLayout) findViewById(R.id.status_layout);
        // The status area stays hidden and the progress view stays shown until a reply changes
        // them.
        statusLayout.setVisibility(View.GONE);
        progressView = findViewById(R.id.progress_layout);
        progressView.setVisibility(View.VISIBLE);
        payNowText = (TextView) findViewById(R.id.pay_now_text);
        payNowText.setOnClickListener(this);
        doneText = (TextView) findViewById(R.id.done_text);
        doneText.setOnClickListener(this);
        TextView amountText = (TextView) findViewById(R.id.amount_text);
        // Shows money after a fixed prefix character. If the extra is missing, string
        // concatenation shows the text null.
        amountText.setText("\u00a5" + money);
        qrCodeView = (ImageView) findViewById(R.id.qr_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.pay_now_text:
                //刷卡支付
                handler.removeCallbacks(pollRunnable);
                RechargeReceivablesActivity.start(this, orderSn, money);
                break;

            case R.id.done_text:
                finish();
                break;
        }
    }

    //微信支付
    private void requestWxPay() {
        // order_sn is signed into the URL and also posted as a form field, so both carry the same
        // value.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.shop.userAccountRecharge.wxPay", token);

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new RechargeWeChatQrCallback(this));
    }


    /**
     * Same signed payStatus request as on the receivables screen, but the reply goes to
     * RechargeWeChatStatusCallback.
     */
    final void queryPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("pay_order_sn", payOrderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.shop.userAccountRecharge.payStatus", token);

        OkHttpUtils.post()
                .url(url)
                .addParams("pay_order_sn", payOrderSn)
                .build()
                .execute(new RechargeWeChatStatusCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing any pending runnable stops status queries once the activity is destroyed.
        handler.removeCallbacks(pollRunnable);
    }
}
