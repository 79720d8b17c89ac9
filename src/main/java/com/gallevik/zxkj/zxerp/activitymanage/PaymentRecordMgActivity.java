/*
 * Payment record screen: it shows an order's total, paid and still-payable amounts from the
 * Intent, requests the order's payment records, and can open the audit log for the same order.
 * onCreate reads the four extras that launch writes, fills the header in initViews, then starts
 * the request.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 支付记录
 */

public class PaymentRecordMgActivity extends BaseMgActivity implements View.OnClickListener {

    private String orderSn;
    private String orderAmount;
    private String payMoney;
    private String needPayMoney;

    /**
     * Looked up in initViews together with recordList; this class only holds them and never
     * changes them.
     */
    RelativeLayout emptyLayout;

    ListView recordList;
    View loadingView;

    private void initViews() {
        TextView orderPriceText = (TextView) findViewById(R.id.tv_order_price);
        // Amounts are shown as passed, with no currency sign in front, unlike on the payment
        // screen.
        orderPriceText.setText(orderAmount);

        TextView payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
        payMoneyText.setText(payMoney);

        TextView needPayMoneyText = (TextView) findViewById(R.id.tv_need_pay_money);
        needPayMoneyText.setText(needPayMoney);

        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        loadingView = findViewById(R.id.loading);
        backImageView.setOnClickListener(this);

        RelativeLayout payRecordLayout = (RelativeLayout) findViewById(R.id.rl_pay_log);
        payRecordLayout.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        recordList = (ListView) findViewById(R.id.record_list);
    }

    /**
     * The order number comes last, after the three amounts; swapping arguments puts the wrong
     * value under each key.
     */
    public static void launch(Context context, String orderAmount, String payMoney, String needPayMoney, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentRecordMgActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("order_amount", orderAmount);
        intent.putExtra("pay_money", payMoney);
        intent.putExtra("needpay_money", needPayMoney);
        context.startActivity(intent);
    }

    private void loadPaymentRecords() {
        // Needs loadingView from initViews, which is why onCreate calls initViews first.
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String requestUrl = AppHelper.buildSignedUrl(params, k, "supplier.order.order.payInfo", j);

        OkHttpUtils.post().url(requestUrl).addParams("order_sn", orderSn).build().
                execute(new PaymentRecordCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_log:
                // Passes this screen's order number, so the log opened is for the same order as
                // the records.
                AuditLogMgActivity.start(this, orderSn);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_log);

        orderSn = getIntent().getStringExtra("order_sn");
        orderAmount = getIntent().getStringExtra("order_amount");
        payMoney = getIntent().getStringExtra("pay_money");
        needPayMoney = getIntent().getStringExtra("needpay_money");
        initViews();
        loadPaymentRecords();
    }
}
