/*
 * Return detail screen: it takes a return number through launch and shows a loading view while the
 * content and error layouts are hidden. It then requests the return's status text, number and
 * creation time, handing the reply to ReturnGoodsDetailCallback. Leaving through the back arrow or
 * the hardware back key finishes with the same fade animation.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.OrderReturnProductAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 退货详情
 */

public class ReturnGoodsDetailMgActivity extends BaseMgActivity implements View.OnClickListener {
    private String returnSn;

    TextView returnStatusText;
    TextView returnSnText;
    TextView createdAtText;
    ListView goodsList;
    OrderReturnProductAdapter goodsAdapter;

    RelativeLayout contentLayout;
    RelativeLayout errorLayout;
    View loadingView;

    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        errorLayout = (RelativeLayout) findViewById(R.id.error_layout);
        loadingView = findViewById(R.id.return_detail_loading);
        // Starts with only the loading view visible, so neither the content nor the error layout
        // shows before a reply.
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);


        ImageView backImageView = (ImageView) findViewById(R.id.back);
        backImageView.setOnClickListener(this);

        returnStatusText = (TextView) findViewById(R.id.return_status);
        returnSnText = (TextView) findViewById(R.id.return_sn);
        createdAtText = (TextView) findViewById(R.id.tv_createdat);
        goodsList = (ListView) findViewById(R.id.goods_list);
    }

    public static void launch(Context context, String returnSn) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnGoodsDetailMgActivity.class);
        intent.putExtra("return_sn", returnSn);
        context.startActivity(intent);
    }

    private void loadReturnDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        // fields lists the three values requested, comma-separated; the same string is posted in
        // the body, so change both together.
        params.put("fields", "return_status_text,return_sn,created_at");

        String requestUrl = AppHelper.buildSignedUrl(params, k, "supplier.order.orderReturn.info", j);
        OkHttpUtils.post().addParams("return_sn", returnSn)
                .addParams("fields", "return_status_text,return_sn,created_at").url(requestUrl).build().
                execute(new ReturnGoodsDetailCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Called right after finish so the fade replaces the default exit animation.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returngoods_detail);

        returnSn = getIntent().getStringExtra("return_sn");
        initViews();
        loadReturnDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets the same fade exit as the back arrow; the event is still
        // passed to super afterwards, as are all other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
