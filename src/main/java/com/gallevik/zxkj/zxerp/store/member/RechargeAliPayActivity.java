/*
 * Takes an Alipay payment for a recharge order. onCreate reads the order number and amount, puts
 * the screen into a loading state with the content hidden, and at once asks
 * customer.shop.userAccountRecharge.aliPay to create the payment. AliPayQrCodeCallback handles
 * that reply. checkPayStatus asks customer.shop.userAccountRecharge.payStatus about payOrderSn,
 * with the reply going to AliPayStatusCallback. The confirm button and onDestroy both remove
 * statusPoller from handler, so any pending run of it is dropped when the user moves on or the
 * activity is destroyed.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class RechargeAliPayActivity extends BaseActivity implements View.OnClickListener {
    String orderSn;
    String money;

    /**
     * Order number of the payment itself, kept apart from the recharge orderSn. checkPayStatus
     * sends this one, not orderSn.
     */
    String payOrderSn;
    RelativeLayout contentLayout;
    View loadingView;
    ImageView qrCodeImage;
    TextView cancelButton;
    TextView confirmButton;
    String TAG = RechargeAliPayActivity.class.getSimpleName();

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * its posts run on the main looper.
     */
    Handler handler = new Handler();
    /**
     * The runnable is given this activity, and the same instance is what both removeCallbacks
     * calls remove.
     */
    Runnable statusPoller = new AliPayPollRunnable(this);

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_drawer_back)).setOnClickListener(this);
        contentLayout = (RelativeLayout) findViewById(R.id.rpl_content);
        // The screen starts in its loading state: content hidden and the loading view shown.
        contentLayout.setVisibility(View.GONE);
        loadingView = findViewById(R.id.rpl_loading);
        loadingView.setVisibility(View.VISIBLE);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + money);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qrcode);
    }

    public static void start(Context context, String orderSn, String amount) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("money", amount);
        intent.setClass(context, RechargeAliPayActivity.class);
        context.startActivity(intent);
    }

    private void createAliPay() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        // The order number goes both into the signed map and into the post body. buildSignedUrl's
        // result, built with the aliPay method name, is used as the URL.
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccountRecharge.aliPay", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("order_sn", orderSn)
            .build()
            .execute(new AliPayQrCodeCallback(this));
    }

    final void checkPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        // Keyed by pay_order_sn and sent in both the signed map and the body, the same way as the
        // other requests.
        params.put("pay_order_sn", payOrderSn);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccountRecharge.payStatus", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("pay_order_sn", payOrderSn)
            .build()
            .execute(new AliPayStatusCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // Polling stops before the receivables screen opens. This activity is not
                // finished, so it stays below the new one.
                handler.removeCallbacks(statusPoller);
                RechargeReceivablesActivity.start(this, orderSn, money);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_ali_pay_activity);
        money = getIntent().getStringExtra("money");
        // Both extras are read before initViews, which displays money, and before createAliPay,
        // which sends orderSn.
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        createAliPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks here means no queued status check runs against a destroyed
        // activity.
        handler.removeCallbacks(statusPoller);
    }
}
