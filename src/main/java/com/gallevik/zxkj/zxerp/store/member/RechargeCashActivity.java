/*
 * Records a cash payment for a recharge order. The screen shows the amount from the launching
 * Intent. Tapping the tv_cancel view posts the order number to
 * customer.shop.userAccountRecharge.moneyPay with the loading view shown. The reply goes to
 * RechargeCashCallback, which is given this activity, and the back arrow only finishes.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class RechargeCashActivity extends BaseActivity implements View.OnClickListener {
    private String orderSn;
    private String money;
    View loadingView;
    String TAG = RechargeCashActivity.class.getSimpleName();

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_drawer_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.rpl_loading);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + money);
    }

    /**
     * The keys "order_sn" and "money" must match the ones read in onCreate.
     */
    public static void start(Context context, String orderNo, String amount) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderNo);
        intent.putExtra("money", amount);
        intent.setClass(context, RechargeCashActivity.class);
        context.startActivity(intent);
    }

    private void submitCashPay() {
        // The loading view is shown before the request goes out. RechargeCashCallback gets the
        // reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        // The map is signed with the moneyPay method name, and the result is the request URL.
        // order_sn is also posted as a form field.
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccountRecharge.moneyPay", accessToken);

        OkHttpUtils.post().url(sign)
            .addParams("order_sn", orderSn)
            .build()
            .execute(new RechargeCashCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_back:
                finish();
                break;
            case R.id.tv_cancel:
                // In this screen the tv_cancel view is the one that submits the cash payment.
                submitCashPay();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_paid_activity);
        // Read before initViews, because initViews writes money into tv_amount.
        money = getIntent().getStringExtra("money");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
    }
}
