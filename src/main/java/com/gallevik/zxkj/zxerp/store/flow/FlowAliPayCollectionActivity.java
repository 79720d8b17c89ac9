/*
 * Collects an order's remaining amount by Alipay QR code. onCreate builds the views with the
 * content hidden and requests the code, and QrPayCallback stores payOrderSn from that reply.
 * queryPayStatus then asks for that pay order's status, and PayStatusCallback2 handles each
 * answer. The repeating PayStatusPollTask on handler is stopped by removing it, which happens on
 * confirm, on switching to scan and in onDestroy.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 订单补收款：支付宝二维码收款，显示二维码后轮询支付状态，成功或失败时转到收款结果页。
 */
public class FlowAliPayCollectionActivity extends BaseActivity implements View.OnClickListener {

    String tag = "FlowAliPayCollectionActivity";

    /**
     * The amount shown and passed on to the scan screen; it comes from the total_price extra.
     */
    String totalPrice;
    String orderSn;
    /**
     * 支付单号，由 QrPayCallback 从 aliPay 的返回中取得，查询支付状态要用
     */
    String payOrderSn;

    View loadingView;
    View contentView;
    View qrLayout;
    ImageView qrCodeView;
    View tipView;

    /**
     * PayStatusPollTask reschedules itself on this handler every 1.5 seconds until removed.
     */
    Handler handler = new Handler();
    /**
     * A single task instance, so removeCallbacks(pollTask) cancels every pending run of it.
     */
    Runnable pollTask = new PayStatusPollTask(this);

    /**
     * The amount comes first, then the order number.
     */
    public static void start(Context context, String totalPrice, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("order_sn", orderSn);
        intent.setClass(context, FlowAliPayCollectionActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        findViewById(R.id.flow_alipay_back).setOnClickListener(this);
        findViewById(R.id.flow_alipay_confirm).setOnClickListener(this);
        findViewById(R.id.flow_alipay_scan).setOnClickListener(this);
        TextView priceText = (TextView) findViewById(R.id.flow_alipay_price);
        // The amount is shown before the QR request answers.
        priceText.setText("¥" + totalPrice);

        loadingView = findViewById(R.id.flow_alipay_loading);
        loadingView.setVisibility(View.VISIBLE);
        // The content stays hidden until the QR code request answers.
        contentView = findViewById(R.id.flow_alipay_content);
        contentView.setVisibility(View.GONE);
        qrLayout = findViewById(R.id.flow_alipay_qr_layout);
        qrCodeView = (ImageView) findViewById(R.id.flow_alipay_qr_image);
        tipView = findViewById(R.id.flow_alipay_tip);
    }

    /**
     * 请求支付宝收款二维码
     */
    private void requestAliPay() {
        // Only order_sn is signed and posted; the amount is not sent.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.aliPay", token);
        OkHttpUtils.post().url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new QrPayCallback(this));
    }

    /**
     * 查询支付状态；payOrderSn 由二维码请求的回调设置，之前不会调用
     */
    final void queryPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        // payOrderSn is the pay order from the QR reply, not the order number orderSn.
        params.put("pay_order_sn", payOrderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.payStatus", token);
        OkHttpUtils.post().url(url)
                .addParams("pay_order_sn", payOrderSn)
                .build()
                .execute(new PayStatusCallback2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_alipay_back:
                finish();
                break;
            case R.id.flow_alipay_confirm:
                Toast.makeText(this, "收款成功", Toast.LENGTH_SHORT).show();
                // Polling stops before the receipt page opens, so this screen sends no further
                // status requests.
                handler.removeCallbacks(pollTask);
                FlowStoreSuccessfulReceiptActivity.start(this, orderSn);
                break;
            case R.id.flow_alipay_scan:
                // Scanning the customer's code takes over collection for the same order.
                handler.removeCallbacks(pollTask);
                // FlowReceivablesActivity.start takes the order number first and then the amount,
                // the reverse of this class's start.
                FlowReceivablesActivity.start(this, orderSn, totalPrice);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_alipay_collection);
        totalPrice = getIntent().getStringExtra("total_price");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        requestAliPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task here means no new status request is scheduled after the activity is
        // gone.
        handler.removeCallbacks(pollTask);
    }
}
