/*
 * Shows the order number, the amount and a QR code of the order number for a POS payment, then
 * polls the order's pay status. initViews draws the screen and posts pollRunnable after 1.5
 * seconds. PosCollectionPollRunnable and PosOrderFlowCallback drive further polling through
 * pollPayStatus. onDestroy removes the pending runnable, so no poll is left queued after the
 * screen closes.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.zxing.encoding.QrCodeEncoder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class PosCollectionActivity extends BaseActivity implements View.OnClickListener {

    private String totalPrice;  // 总金额
    String orderSn;

    private String tag = "PosCollectionActivity";

    /**
     * Created with the activity on the main thread, so the posted runnable runs on the UI thread.
     */
    Handler handler = new Handler();
    Runnable pollRunnable = new PosCollectionPollRunnable(this);

    private void initViews() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // 获取总金额显示
        TextView totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        totalPriceView.setText("¥" + totalPrice);

        // 设置订单号
        TextView orderSnView = (TextView) findViewById(R.id.tv_order_sn);
        orderSnView.setText(orderSn);

        // 设置二维码
        ImageView qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);

        int qrCodeSize = 300;

        Bitmap qrCodeBitmap = null;
        // If encoding throws, the stack trace is printed and the image stays empty; polling still
        // starts.
        try {
            qrCodeBitmap = QrCodeEncoder.createQrCode(orderSn, qrCodeSize);
            qrCodeView.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开启轮询
        handler.postDelayed(pollRunnable, 1500);
    }

    public static void start(Context context, String totalPrice, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("order_sn", orderSn);
        intent.setClass(context, PosCollectionActivity.class);
        context.startActivity(intent);
    }

    // 查询该账单的支付状态
    final void pollPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", "pay_status");
        params.put("product_fields", "order_sn");
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.order.info", userToken);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("fields", "pay_status")
                .addParams("product_fields", "order_sn")
                .addParams("order_sn", orderSn)
                .build()
                .execute(new PosOrderFlowCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                BillingActivity.start(this, "PosCollectionActivity");
                overridePendingTransition(R.anim.pullup, R.anim.pulldown);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_collection);

        totalPrice = getIntent().getStringExtra("total_price");
        orderSn = getIntent().getStringExtra("order_sn");

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only a poll still waiting on the handler; a request already sent is not
        // cancelled here.
        handler.removeCallbacks(pollRunnable);
    }

    // 按返回键时跳转到 BillingActivity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to BillingActivity tagged with this screen's name, like the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回
            BillingActivity.start(this, "PosCollectionActivity");
            overridePendingTransition(R.anim.pullup, R.anim.pulldown);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
