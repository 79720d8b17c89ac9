/*
 * Shows a POS recharge. The order number is displayed as text and also as a QR code. 1.5 seconds
 * after the views are set up, statusPoller, a PosPollRunnable built with this activity, is posted
 * to handler. loadDetail queries customer.shop.userAccountRecharge.detail for the order and gives
 * the reply to PosStatusCallback. Tapping the tv_cancel view calls submitPosPay, which posts the
 * order to customer.shop.userAccountRecharge.posPay. onDestroy removes any pending statusPoller
 * run so it cannot fire after the screen is gone.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.zxing.encoding.QrCodeEncoder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class RechargePosActivity extends BaseActivity implements View.OnClickListener {
    private String orderSn;
    private String money;
    View loadingView;
    String TAG = RechargePosActivity.class.getSimpleName();
    /**
     * Made on the main thread while the activity is created, so postDelayed runs statusPoller on
     * the main looper.
     */
    Handler handler = new Handler();
    Runnable statusPoller = new PosPollRunnable(this);

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_drawer_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.rpl_loading);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + money);
        ((TextView) findViewById(R.id.tv_flow_no)).setText(orderSn);
        ImageView codeImage = (ImageView) findViewById(R.id.iv_qrcode);
        // If QR creation throws, the stack trace is printed and the image stays empty. The order
        // number text and the delayed poll are still set up.
        try {
            Bitmap qrCode = QrCodeEncoder.createQrCode(orderSn, 300);
            codeImage.setImageBitmap(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Delay is 1500 ms, so the first run comes 1.5 s after initViews. onDestroy cancels it if
        // the screen closes first.
        handler.postDelayed(statusPoller, 1500);
    }

    public static void start(Context context, String orderNo, String amount) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderNo);
        intent.putExtra("money", amount);
        intent.setClass(context, RechargePosActivity.class);
        context.startActivity(intent);
    }

    /**
     * Asks for the recharge order's detail without showing the loading view. PosStatusCallback,
     * which holds this activity, gets the result.
     */
    final void loadDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccountRecharge.detail", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("order_sn", orderSn)
            .build()
            .execute(new PosStatusCallback(this));
    }

    private void submitPosPay() {
        // The loading view is shown before the posPay request. PosRechargeCallback handles the
        // reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccountRecharge.posPay", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("order_sn", orderSn)
            .build()
            .execute(new PosRechargeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_back:
                finish();
                break;
            case R.id.tv_cancel:
                submitPosPay();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_pos_activity);
        money = getIntent().getStringExtra("money");
        // Read before initViews, which shows money and orderSn, encodes orderSn into the QR code
        // and starts the polling delay.
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(statusPoller);
    }
}
