/*
 * Shows the order total and order number with a QR code of the order number, then checks the
 * order's pay status with the server. onCreate reads the extras, and initViews fills the views and
 * schedules pollRunnable 1.5 seconds later on the main-thread Handler. PosPollRunnable and
 * PosOrderStatusCallback both receive this activity, and queryPayStatus is the request this class
 * offers them. onDestroy removes any pending pollRunnable so this handler runs no further check
 * after the screen is gone.
 */
package com.gallevik.zxkj.zxerp.store.flow;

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

public class FlowPosCollectionActivity extends BaseActivity implements View.OnClickListener {

    private String totalPrice;
    String orderSn;
    private String TAG = "FlowPosCollectionActivity";
    /**
     * The arguments are totalPrice then orderSn, the opposite order to
     * FlowMemberBalanceTwoActivity.start and FlowCashCollectionActivity.start.
     */
    public static void start(Context context, String totalPrice,String orderSn) {
        Intent intent = new Intent();
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("order_sn", orderSn);
        intent.setClass(context, FlowPosCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_pos_collection);
        totalPrice = getIntent().getStringExtra("total_price");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();

    }

    private void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_back_white);
        backView.setOnClickListener(this);
        TextView priceText = (TextView) findViewById(R.id.tv_collection_price);
        // The text is plain concatenation, so a missing total_price extra shows "¥null".
        priceText.setText("¥"+totalPrice);
        TextView orderSnText = (TextView) findViewById(R.id.tv_order_sn);
        orderSnText.setText(orderSn);

        ImageView qrImage=(ImageView)findViewById(R.id.qrImage);
        Bitmap bmp=null;
        try {
            // The QR code holds orderSn, and 300 is passed as the size argument. Any exception is
            // only printed and the image stays empty.
            bmp = QrCodeEncoder.createQrCode(orderSn,300);
            qrImage.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try block, so the first status check is scheduled 1500 ms
        // later even if the QR code failed. Any further checks are up to PosPollRunnable.
        handler.postDelayed(pollRunnable,1500);
    }

    /**
     * Field initializers run when the activity object is created, before onCreate. So the handler
     * is bound to the main looper and pollRunnable exists by the time initViews posts it.
     */
    Handler handler=new Handler();
     Runnable pollRunnable=new PosPollRunnable(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, a check still queued would run against a destroyed activity.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Asks customer.shop.order.info for only the pay_status field of this order. The three
     * parameters are signed through the map and repeated as form fields, so the two sets must stay
     * identical.
     */
    final void queryPayStatus(){
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", "pay_status");
        params.put("product_fields", "order_sn");
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.order.info", accessToken);
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", "pay_status")
                .addParams("product_fields", "order_sn")
                .addParams("order_sn", orderSn)
                .build()
                .execute(new PosOrderStatusCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_white:
                finish();
                break;
        }
    }
}
