/*
 * Shows a pushed order message built from intent extras: a title, a text, an order number and two
 * amounts. A close icon finishes the activity.
 */
package com.gallevik.zxkj.zxerp.store.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

public class PushActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);

        // A missing extra comes back as null. The plain text fields then show nothing, while the
        // two price lines concatenate to the currency symbol followed by "null".
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        String order_sn = intent.getStringExtra("order_sn");
        String need_pay_money = intent.getStringExtra("need_pay_money");
        String pay_money = intent.getStringExtra("pay_money");

        TextView tvTitle = (TextView) findViewById(R.id.message_title);
        TextView tvText = (TextView) findViewById(R.id.notify_message);
        TextView tvOrderSN = (TextView) findViewById(R.id.tv_message_order_SN);
        TextView tvBillPrice = (TextView) findViewById(R.id.tv_message_bill_price);
        TextView tvOrderPayPrice = (TextView) findViewById(R.id.tv_message_order_pay);

        tvTitle.setText(title);
        tvText.setText(text);
        tvOrderSN.setText(order_sn);
        // The bill price view shows pay_money and the order pay view shows need_pay_money.
        tvBillPrice.setText("￥" + pay_money);
        tvOrderPayPrice.setText("￥" + need_pay_money);

        ImageView imgClose = (ImageView) findViewById(R.id.tv_message_close);

        // The activity itself is the click handler, and onClick routes clicks by view id.
        imgClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close icon is registered with this handler. Any other id falls to the
            // default case and is ignored.
            case R.id.tv_message_close:
                finish();
                break;

            default:
                break;
        }
    }

}
