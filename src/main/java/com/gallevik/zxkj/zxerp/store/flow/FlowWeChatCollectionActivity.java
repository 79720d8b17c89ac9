/*
 * Asks the server for a WeChat payment QR code as soon as the screen opens, sending
 * customer.shop.pay.wxPay with the reply going to WxPayQrCallback. Until that reply arrives, the
 * payment layout is hidden and the loading view shown. The confirm button treats the order as
 * paid, stops any pending check and opens the success receipt screen. The switch button stops any
 * pending check and opens FlowReceivablesActivity to scan the customer's code instead.
 * queryPayStatus and pollRunnable check customer.shop.pay.payStatus by payOrderSn, and
 * PayResultCallback handles that reply.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class FlowWeChatCollectionActivity extends BaseActivity implements View.OnClickListener {



    String totalPrice;
    String orderSn;
    ImageView qrImage;

    RelativeLayout paymentLayout;
    View waitingView;
    TextView confirmButton, switchButton;
    String TAG = "FlowWeChatCollectionActivity";
    /**
     * Sent as pay_order_sn when checking payment status. This class never assigns it.
     */
    String payOrderSn;

    public static void start(Context context, String totalPrice, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("order_sn", orderSn);
        intent.setClass(context, FlowWeChatCollectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_wechat_collection);
        totalPrice = getIntent().getStringExtra("total_price");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        requestWxPay();

    }

    private void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_back_white);
        backView.setOnClickListener(this);
        paymentLayout = (RelativeLayout) findViewById(R.id.tv_payment);
        // The initial state is payment area hidden and loading shown. Any change to that state has
        // to come from outside initViews, since requestWxPay only sends the request.
        paymentLayout.setVisibility(View.GONE);
        waitingView = findViewById(R.id.loadingView);
        waitingView.setVisibility(View.VISIBLE);

        confirmButton = (TextView) findViewById(R.id.tv_confirm_payment);
        confirmButton.setOnClickListener(this);
        switchButton = (TextView) findViewById(R.id.tv_switch_code_scan_payment);
        switchButton.setOnClickListener(this);
        TextView priceText = (TextView) findViewById(R.id.tv_collection_price);
        // A missing total_price extra shows "¥null".
        priceText.setText("¥" + totalPrice);
        qrImage = (ImageView) findViewById(R.id.qrImage);

    }

    private void requestWxPay() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.pay.wxPay", accessToken);
        // The order number goes both into the signed URL and into the form body, so the two must
        // match.
        OkHttpUtils.post().url(url)
                .addParams("order_sn", orderSn)
                .build().execute(new WxPayQrCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.tv_confirm_payment:
                Toast.makeText(this, "收款成功", Toast.LENGTH_SHORT).show();
                // This screen is not finished when it leaves, so a pending check is removed first.
                // Otherwise it would keep running while another screen is on top, until onDestroy.
                handler.removeCallbacks(pollRunnable);
                FlowStoreSuccessfulReceiptActivity.start(this,orderSn);
                break;
            case R.id.tv_switch_code_scan_payment:
                handler.removeCallbacks(pollRunnable);
                // The total is passed as the money argument of FlowReceivablesActivity.
                FlowReceivablesActivity.start(this, orderSn, totalPrice);
                break;
        }
    }

    Handler handler = new Handler();
    /**
     * Created with the activity on the main thread, so the handler runs pollRunnable on the main
     * looper.
     */
    Runnable pollRunnable = new PayPollRunnable(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Uses whatever payOrderSn holds when called, and sends it both signed and as a form field.
     */
    final void queryPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("pay_order_sn", payOrderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.pay.payStatus", accessToken);
        OkHttpUtils.post().url(url)
                .addParams("pay_order_sn", payOrderSn)
                .build()
                .execute(new PayResultCallback(this));
    }
}
