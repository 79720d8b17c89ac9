/*
 * Shows statistics for one customer, keyed by the md5_address intent extra. onCreate binds the
 * annotated views with ButterKnife, then loads the detail with a signed POST whose reply goes to
 * CustomerDetailCallback. The history-order row opens OrderActivity for the same address, and back
 * closes the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.CustomerDetailBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class VipCustomerDetailActivity extends BaseMgActivity {


    @BindView(R.id.backButton)
    ImageView ivBack;


    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_order_message)
    TextView tvOrderMessage;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_later_buy_time)
    TextView tvLaterBuyTime;
    @BindView(R.id.tv_later_buy_money)
    TextView tvLaterBuyMoney;
    @BindView(R.id.rl_history_order)
    RelativeLayout rlHistoryOrder;

    /**
     * Looked up by hand in initViews rather than bound by annotation.
     */
    View loadingView;
    private String addressMd5;
    CustomerDetailBean customerDetail;

    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
    }

    /**
     * 客户详情
     */
    private void loadDetail() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // md5_address goes both into the map used to build the URL and into the form body.
        params.put("md5_address", addressMd5);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.customer.addressStat.detail" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("md5_address", addressMd5)
                .build()
                .execute(new CustomerDetailCallback(this));
    }

    @OnClick({R.id.backButton,R.id.rl_history_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.rl_history_order:
                // Passes addressMd5 on to OrderActivity along with the other arguments.
                OrderActivity.start(this,0,1,addressMd5);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vip_customer_detail);
        // Binding must follow setContentView, because ButterKnife finds the views in the inflated
        // layout.
        ButterKnife.bind(this);
        // addressMd5 is read before loadDetail, which sends it, and before any click can pass it
        // to OrderActivity.
        addressMd5 = getIntent().getStringExtra("md5_address");
        initViews();
        loadDetail();
    }
}
