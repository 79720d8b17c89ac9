/*
 * Shows the payment status of one order. start passes the order number as the "order_sn" extra.
 * onCreate binds the annotated views with ButterKnife, looks up the loading view by hand, and then
 * posts a signed payQuery request whose reply goes to PayStatusListCallback along with this
 * activity. Tapping the back arrow finishes the screen.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class PayStatusActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.rl_pay_total)
    RelativeLayout rl_pay_total;
    @BindView(R.id.tv_pay_total)
    TextView tv_pay_total;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.lv_pay_status)
    ListView lv_pay_status;
    /**
     * This field has no annotation, so ButterKnife leaves it unset; onCreate assigns it before
     * queryPayStatus uses it.
     */
    View loadingView;
    private String orderSn;

    public static void start(Context context, String order_sn) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", order_sn);
        intent.setClass(context, PayStatusActivity.class);
        context.startActivity(intent);
    }
    /**
     * Shows the loading view first, then sends order_sn both into the URL builder's map and as a
     * POST body parameter, so both carry the same value.
     */
    public void queryPayStatus() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.pay.payQuery", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn", orderSn )
                .build()
                .execute(new PayStatusListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);
        // Must run right after setContentView so the @BindView fields point at views in this
        // layout.
        ButterKnife.bind(this);

        orderSn = getIntent().getStringExtra("order_sn");
        loadingView = findViewById(R.id.loading_layout);
        queryPayStatus();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
