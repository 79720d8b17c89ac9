/*
 * Loads and shows the refund log for one order whose number arrives in the "order_sn" extra.
 * onCreate reads the extra, looks up the back icon, loading view, empty view and list, then shows
 * the loading view and posts a signed request whose single parameter is the order number. The
 * response goes to a RefundLogCallback built with this activity, which holds the list and empty
 * views.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 退款日志
 */
public class RefundLogActivity extends BaseActivity implements View.OnClickListener {

    private String orderSn; //订单流水
    ListView  logListView;//列表
    View loadingView;
    RelativeLayout emptyLayout; //无数据视图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_log);
        // The key must match the one written by startRefundLog.
        orderSn = getIntent().getStringExtra("order_sn");
        // Must come before loadRefundLog, which makes loadingView visible and so needs it looked
        // up.
        initViews();
        loadRefundLog(); //加载退款日志

    }

    private void initViews() {
        ImageView backButton= (ImageView) findViewById(R.id.iv_refund_log_back);
        loadingView=findViewById(R.id.loading);
        backButton.setOnClickListener(this);
        emptyLayout=(RelativeLayout)findViewById(R.id.layout_refund_log_empty); //空视图
        logListView=(ListView)findViewById(R.id.lv_refund_log); //退款日志
    }

    /**
     * @param context 跳转的Activity
     * @param orderSn 订单流水
     */
    public  static  void  startRefundLog(Context context,String orderSn){
        Intent intent=new Intent();
        intent.setClass(context, RefundLogActivity.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    /**
     * 加载退款日志
     */
    private void loadRefundLog() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params=new TreeMap<>();
        params.put("order_sn", orderSn);
        String apiName="customer.order.order.refundLog";
        // The signature covers only order_sn, the same single value posted below.
        String url = AppHelper.buildSignedUrl(params, signKey, apiName, accessToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new RefundLogCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_refund_log_back:
                this.finish();
                break;
        }
    }
}
