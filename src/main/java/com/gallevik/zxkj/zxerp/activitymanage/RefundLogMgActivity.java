/*
 * Refund log screen for one order: launch passes the order number, and onCreate reads it, finds
 * the views and posts it to the refundLog action, handing the reply to RefundLogCallback.
 * emptyLayout and refundList are looked up here but not filled by this class.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 退款日志
 */

public class RefundLogMgActivity extends BaseMgActivity implements View.OnClickListener {
    private String orderSn;

    RelativeLayout emptyLayout;
    ListView refundList;
    View loadingView;

    private void initViews() {
        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        loadingView = findViewById(R.id.loading);
        backImageView.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        refundList = (ListView) findViewById(R.id.record_list);
    }

    public static void launch(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, RefundLogMgActivity.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    private void loadRefundLog() {
        // Shown before the request, so initViews must already have set loadingView.
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        // The order_sn pair goes both into the map for buildSignedUrl and into the post body; keep
        // the two the same.
        String requestUrl = AppHelper.buildSignedUrl(params, k, "supplier.order.order.refundLog", j);

        OkHttpUtils.post().url(requestUrl).addParams("order_sn", orderSn).build().
                execute(new RefundLogCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_log);

        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        loadRefundLog();
    }
}
