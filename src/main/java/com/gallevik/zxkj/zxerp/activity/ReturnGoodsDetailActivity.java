/*
 * Shows the details of one return order, identified by the "return_sn" extra. onCreate inflates
 * the layout and binds the views with only the loading view visible. It then posts a signed
 * request to customer.order.orderReturn.info for the status text, return number and creation time,
 * and ReturnGoodsDetailCallback receives the response. Both the back arrow and the back key close
 * the screen with the same slide animation.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.OrderReturnProductAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ReturnGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the intent in onCreate, which must happen before loadDetail sends it.
     */
    private String returnSn;
    TextView statusText;
    TextView snText;
    TextView createTimeText;
    ListView goodsList;
    OrderReturnProductAdapter goodsAdapter;
    RelativeLayout contentLayout;
    RelativeLayout emptyLayout;
    View loadingView;

    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.return_goods_detail_one_content);
        emptyLayout = (RelativeLayout) findViewById(R.id.return_goods_detail_one_empty);
        loadingView = findViewById(R.id.return_goods_detail_one_loading);

        // The screen starts in the loading state; the content and empty panels stay hidden until
        // they are shown elsewhere.
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        ImageView backButton = (ImageView) findViewById(R.id.btn_return);
        backButton.setOnClickListener(this);

        statusText = (TextView) findViewById(R.id.return_goods_detail_one_status);
        snText = (TextView) findViewById(R.id.return_goods_detail_one_sn);
        createTimeText = (TextView) findViewById(R.id.return_goods_detail_one_time);
        goodsList = (ListView) findViewById(R.id.return_goods_detail_one_list);
    }

    private void loadDetail() {
        // TreeMap iterates keys in ascending order, so the signing helper always receives the same
        // key order. userId and token are not declared here, so they come from BaseActivity.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        params.put("fields", "return_status_text,return_sn,created_at");
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.orderReturn.info", token);
        // The same two pairs go into both the signed map and the form body. Keep the two lists
        // identical when changing the requested fields.
        OkHttpUtils.post()
                .url(url)
                .addParams("return_sn", returnSn)
                .addParams("fields", "return_status_text,return_sn,created_at")
                .build()
                .execute(new ReturnGoodsDetailCallback(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_detail_one);

        returnSn = getIntent().getStringExtra("return_sn");

        initViews();
        loadDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes on the back key and then still calls super, so the default handling runs as well.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
        }
        return super.onKeyDown(keyCode, event);
    }

}
