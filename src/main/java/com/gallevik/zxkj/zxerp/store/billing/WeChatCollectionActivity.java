/*
 * Shows a WeChat payment QR for an order and tracks whether it has been paid. onCreate reads the
 * amount and order number from the intent, then posts order_sn to the wxPay service, and
 * WeChatQrCodeCallback handles the reply. pollPayStatus queries payStatus by payOrderSn, and
 * WeChatPayStatusCallback handles each answer. statusPoller is the Runnable run through handler.
 * The pay-done and active-receivables buttons and onDestroy all remove pending statusPoller posts,
 * so polling stops when the screen is left.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class WeChatCollectionActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "WeChatCollectionActivity";
    View loadingView;
    RelativeLayout payDetailLayout;

    String orderSn;
    String totalPrice;
    ImageView qrCodeView;

    TextView activeReceivablesButton;
    TextView collectDoneButton;

    /**
     * Created by a field initializer, so it is bound to the thread that constructs the activity,
     * which is the main thread.
     */
    Handler handler = new Handler();
    // 轮询支付状态
    Runnable statusPoller = new WeChatRefreshRunnable(this);

    /**
     * Payment order number used by the status check; it is separate from orderSn.
     */
    String payOrderSn;

    private void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this);

        payDetailLayout = (RelativeLayout) findViewById(R.id.store_pay_detail_layout);
        payDetailLayout.setVisibility(View.GONE);
        loadingView = findViewById(R.id.loading_frame);
        loadingView.setVisibility(View.VISIBLE);

        collectDoneButton = (TextView) findViewById(R.id.pay_done);
        collectDoneButton.setOnClickListener(this);
        activeReceivablesButton = (TextView) findViewById(R.id.active_receivables);
        activeReceivablesButton.setOnClickListener(this);
        TextView payAmount = (TextView) findViewById(R.id.pay_final_amount);
        // totalPrice must be read from the intent before initViews runs, as onCreate does.
        payAmount.setText("¥" + totalPrice);

        qrCodeView = (ImageView) findViewById(R.id.pay_qr_code);
    }

    public static void start(Context context, String unPaid, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra("total_price", unPaid);
        intent.putExtra("order_sn", orderSn);
        intent.setClass(context, WeChatCollectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_collection);

        totalPrice = getIntent().getStringExtra("total_price");
        orderSn = getIntent().getStringExtra("order_sn");

        initViews();

        requestWxPay();
    }

    private void requestWxPay() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);

        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.pay.wxPay", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new WeChatQrCodeCallback(this));
    }

    /**
     * Sends payOrderSn, not orderSn, so it reports on whatever payment order number is held at
     * call time.
     */
    final void pollPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("pay_order_sn", payOrderSn);

        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.pay.payStatus", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("pay_order_sn", payOrderSn)
                .build()
                .execute(new WeChatPayStatusCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                BillingActivity.start(this, "WeChatCollectionActivity");
                overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
                finish();
                break;
            case R.id.pay_done:
                // Stops the poll, reports success and opens the receipt screen without finishing
                // this one.
                Toast.makeText(this, "收款成功", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(statusPoller);
                StoreSuccessfulReceiptActivity.start(this, orderSn);
                break;
            case R.id.active_receivables:
                // Polling is stopped before the order is handed to the active-receivables screen
                // with its amount.
                handler.removeCallbacks(statusPoller);
                ActiveReceivablesActivity.start(this, orderSn, totalPrice);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending posts keeps statusPoller from running after the activity is gone.
        handler.removeCallbacks(statusPoller);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back icon: it opens billing and finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BillingActivity.start(this, "WeChatCollectionActivity");
            overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
