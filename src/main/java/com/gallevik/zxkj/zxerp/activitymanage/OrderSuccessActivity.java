/*
 * Confirmation screen shown after an order is placed. It displays the order number and price
 * passed by start. The back key can't leave it; the only way out is its button, which opens
 * ManagementActivity with the tag "OrderSuccessActivity" and finishes this screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;

public class OrderSuccessActivity extends BaseMgActivity implements View.OnClickListener {
    /**
     * The extras order_sn and goods_price are read back in onCreate.
     */
    public static void start(Context context, String orderSn, String priceStr){
        Intent toOrderSuccessActivity = new Intent();
        toOrderSuccessActivity.putExtra("order_sn",orderSn);
        toOrderSuccessActivity.putExtra("goods_price",priceStr);
        toOrderSuccessActivity.setClass(context,OrderSuccessActivity.class);
        context.startActivity(toOrderSuccessActivity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_OrderSuccess:
                ManagementActivity.start(this,"OrderSuccessActivity");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_success);
        Intent intent = getIntent();
        String orderSn = intent.getStringExtra("order_sn");
        String goodsPrice = intent.getStringExtra("goods_price");
        TextView tvOrderSn =(TextView)findViewById(R.id.tv_OrderNo);
        TextView tvGoodsPrice =(TextView)findViewById(R.id.tv_GoodsPrice);
        tvOrderSn.setText(orderSn);
        // The price is shown with the yuan sign 元 appended.
        tvGoodsPrice.setText(goodsPrice+"元");
        ((TextView) findViewById(R.id.tv_OrderSuccess)).setOnClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it, so back never closes this screen; every
        // other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK  ? true : super.onKeyDown(keyCode, event);

    }
}
