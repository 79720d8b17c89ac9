/*
 * Entry screen for after-sales requests: the back arrow closes it, and two rows open the
 * goods-return screen and the refund screen. onCreate sets the layout, initViews wires the three
 * views to onClick, and onClick dispatches by view id.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

//申请退货
public class ReturnServiceActivity extends BaseActivity implements View.OnClickListener {
    private void initViews() {
        final ImageView backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        final RelativeLayout goodsButton = (RelativeLayout) findViewById(R.id.rl_return_service_goods);
        goodsButton.setOnClickListener(this);
        final RelativeLayout refundButton = (RelativeLayout) findViewById(R.id.rl_return_service_refund);
        refundButton.setOnClickListener(this);
    }

    /**
     * Each row starts a new activity without finishing this one, so Back returns here. Any other
     * id falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_return_service_goods:
                Intent intent = new Intent(this, ReturnGoodsActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_return_service_refund:
                //退款
                Intent intent1 = new Intent(this, RefundActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_service);

        // initViews must follow setContentView, because it looks its views up in that layout.
        initViews();
    }
}
