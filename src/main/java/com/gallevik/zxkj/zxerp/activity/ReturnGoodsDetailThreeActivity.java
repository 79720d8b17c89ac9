/*
 * A return detail screen that also asks for the address and the logistics id, code and name, and
 * binds text views for the address, logistics name and logistics code. It shows the loading state
 * first, then posts the signed customer.order.orderReturn.info request in onCreate.
 * ReturnGoodsDetailThreeCallback receives the response. A call button opens CallCenterActivity,
 * and back closes the screen with the slide animation.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.OrderReturnProductAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ReturnGoodsDetailThreeActivity extends BaseActivity implements View.OnClickListener {

    private String returnSn;
    TextView statusText;
    TextView createTimeText;
    TextView addressText;
    TextView logisticsNameText;
    TextView logisticsCodeText;
    ListView goodsList;
    OrderReturnProductAdapter goodsAdapter;
    ScrollView detailScroll;
    RelativeLayout emptyLayout;
    View loadingView;

    private void initViews() {
        detailScroll = (ScrollView) findViewById(R.id.return_goods_detail_one_scroll);
        emptyLayout = (RelativeLayout) findViewById(R.id.return_goods_detail_one_empty);
        loadingView = findViewById(R.id.return_goods_detail_one_loading);

        // Only the loading view is visible until a response changes the panels.
        detailScroll.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        ImageView backButton = (ImageView) findViewById(R.id.btn_return);
        backButton.setOnClickListener(this);

        statusText = (TextView) findViewById(R.id.return_goods_detail_one_sn);
        createTimeText = (TextView) findViewById(R.id.return_goods_detail_one_time);
        addressText = (TextView) findViewById(R.id.return_goods_detail_three_address);
        logisticsNameText = (TextView) findViewById(R.id.return_goods_detail_one_logistics_name);
        logisticsCodeText = (TextView) findViewById(R.id.return_goods_detail_one_logistics_code);
        goodsList = (ListView) findViewById(R.id.return_goods_detail_one_list);

        TextView callButton = (TextView) findViewById(R.id.return_goods_detail_one_btn_call);
        callButton.setOnClickListener(this);
    }

    private void loadDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        // This screen requests seven fields. The same string must be repeated in the form body
        // below, or the signed map and the body would differ.
        params.put("fields", "return_status_text,return_sn,created_at,address,logistics_id,logistics_code,logistics_name");
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.orderReturn.info", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("return_sn", returnSn)
                .addParams("fields", "return_status_text,return_sn,created_at,address,logistics_id,logistics_code,logistics_name")
                .build()
                .execute(new ReturnGoodsDetailThreeCallback(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
                break;
            // Opens the call center screen without finishing this one.
            case R.id.return_goods_detail_one_btn_call:
                CallCenterActivity.start(ReturnGoodsDetailThreeActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_detail_three);

        // Read before loadDetail, which sends it in both the signed map and the body.
        returnSn = getIntent().getStringExtra("return_sn");

        initViews();
        loadDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes on the back key, then falls through to super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
