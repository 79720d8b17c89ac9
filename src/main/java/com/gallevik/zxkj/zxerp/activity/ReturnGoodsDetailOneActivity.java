/*
 * A return detail screen that adds two actions: contacting the call center and cancelling the
 * return. It loads status, return number and creation time with a signed
 * customer.order.orderReturn.info request, and ReturnGoodsDetailOneCallback handles the reply.
 * Tapping cancel shows a confirmation dialog whose buttons are handled by
 * CancelDialogPositiveListener2 and CancelDialogNegativeListener2. cancelReturn posts a signed
 * customer.order.orderReturn.cancel request, and CancelReturnCallback receives the result.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

public class ReturnGoodsDetailOneActivity extends BaseActivity implements View.OnClickListener {

    private String returnSn;
    TextView statusText;
    TextView createTimeText;
    ListView goodsList;
    OrderReturnProductAdapter goodsAdapter;
    ScrollView detailScroll;
    RelativeLayout emptyLayout;
    View loadingView;

    private void initViews() {
        detailScroll = (ScrollView) findViewById(R.id.return_goods_detail_one_scroll);
        emptyLayout = (RelativeLayout) findViewById(R.id.return_goods_detail_one_empty);
        loadingView = findViewById(R.id.return_goods_detail_one_loading);

        // Opens in the loading state, with the scroll content and the empty panel hidden.
        detailScroll.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        ImageView backButton = (ImageView) findViewById(R.id.btn_return);
        backButton.setOnClickListener(this);

        statusText = (TextView) findViewById(R.id.return_goods_detail_one_sn);
        createTimeText = (TextView) findViewById(R.id.return_goods_detail_one_time);
        goodsList = (ListView) findViewById(R.id.return_goods_detail_one_list);

        TextView callButton = (TextView) findViewById(R.id.return_goods_detail_one_btn_call);
        callButton.setOnClickListener(this);

        TextView cancelButton = (TextView) findViewById(R.id.return_goods_detail_one_btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    private void loadDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        params.put("fields", "return_status_text,return_sn,created_at");
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.orderReturn.info", token);
        // The return number and field list are repeated in the form body exactly as they appear in
        // the signed map.
        OkHttpUtils.post()
                .url(url)
                .addParams("return_sn", returnSn)
                .addParams("fields", "return_status_text,return_sn,created_at")
                .build()
                .execute(new ReturnGoodsDetailOneCallback(this));

    }

    /**
     * Sends only the return number, in both the signed map and the form body. The method is
     * package-private and final, so classes in this package can call it but subclasses cannot
     * override it.
     */
    final void cancelReturn() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.orderReturn.cancel", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("return_sn", returnSn)
                .build()
                .execute(new CancelReturnCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
                break;
            case R.id.return_goods_detail_one_btn_call:
                CallCenterActivity.start(ReturnGoodsDetailOneActivity.this);
                break;
            case R.id.return_goods_detail_one_btn_cancel:
                // The click never cancels directly; it only opens this dialog.
                // setCancelable(false) stops the back key or an outside touch from dismissing it,
                // so one of the two buttons must be pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(ReturnGoodsDetailOneActivity.this);
                builder.setMessage("你确定要撤销吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new CancelDialogPositiveListener2(ReturnGoodsDetailOneActivity.this))
                        .setNegativeButton("取消", new CancelDialogNegativeListener2(ReturnGoodsDetailOneActivity.this));
                final AlertDialog alert1 = builder.create();
                alert1.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_detail_two);

        // Must be read before loadDetail runs and before any cancel request, since both send it.
        returnSn = getIntent().getStringExtra("return_sn");

        initViews();
        loadDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes on the back key, and super.onKeyDown still runs afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
