/*
 * Shows an order's total, paid and outstanding amounts as passed in by the caller, then fetches
 * the order's payment records from the server. onCreate reads the order number and the three
 * amounts from the intent, fills the labels, and posts a signed payInfo request whose reply goes
 * to PaymentRecordCallback. The record list and the empty-state layout are looked up ready for
 * that reply. A header button opens the audit log for the same order.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class PaymentRecordActivity extends BaseActivity implements View.OnClickListener {
    private String orderSn;
    ListView recordList;
    View loadingView;
    RelativeLayout emptyLayout;

    /**
     * Must run after onCreate reads the extras, because it copies orderAmount, payMoney and
     * needPayMoney straight into the labels. It must also run before loadPayInfo, which uses the
     * loadingView assigned here.
     */
    private void initViews() {
        TextView totalMoneyText = (TextView) findViewById(R.id.total_money);
        totalMoneyText.setText(orderAmount);

        TextView payMoneyText = (TextView) findViewById(R.id.pay_money_text);
        payMoneyText.setText(payMoney);

        TextView needPayMoneyText = (TextView) findViewById(R.id.need_pay_money_text);
        needPayMoneyText.setText(needPayMoney);

        ImageView ivLeft = (ImageView) findViewById(R.id.rl_back_public_three);
        loadingView = findViewById(R.id.loadingView);
        ivLeft.setOnClickListener(this);

        RelativeLayout detailLayout = (RelativeLayout) findViewById(R.id.detail_two);
        detailLayout.setVisibility(View.VISIBLE);
        detailLayout.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_record_layout);
        recordList = (ListView) findViewById(R.id.payment_record_list);
    }

    private String orderAmount;
    private String payMoney;
    private String needPayMoney;

    /**
     * The extra keys must match the ones onCreate reads: "order_amount" carries the total,
     * "pay_money" the paid amount and "needpay_money" the outstanding amount.
     */
    public static void start(Context context, String orderAmount, String payMoney, String needPayMoney, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentRecordActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("order_amount", orderAmount);
        intent.putExtra("pay_money", payMoney);
        intent.putExtra("needpay_money", needPayMoney);
        context.startActivity(intent);
    }

    /**
     * Shows the loading view, then sends orderSn both in the signed parameter map and in the form
     * body. PaymentRecordCallback receives the reply.
     */
    private void loadPayInfo() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("order_sn", orderSn);
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "customer.order.order.payInfo", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .addParams("order_sn", orderSn)
                .build().execute(new PaymentRecordCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_public_three:
                finish();
                break;
            // 审核日志
            case R.id.detail_two:
                AuditLogActivity.start(this, orderSn);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        orderSn = getIntent().getStringExtra("order_sn");

        orderAmount = getIntent().getStringExtra("order_amount");
        payMoney = getIntent().getStringExtra("pay_money");
        needPayMoney = getIntent().getStringExtra("needpay_money");
        initViews();
        loadPayInfo();
    }
}
