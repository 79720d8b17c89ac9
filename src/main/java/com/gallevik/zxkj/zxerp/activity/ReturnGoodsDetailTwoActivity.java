/*
 * A return screen where the customer enters shipping details and submits them. onCreate loads the
 * return's status, number, creation time, address and logistics fields through a signed info
 * request handled by ReturnGoodsDetailTwoCallback. The user then picks a logistics entry from the
 * list that loadLogisticsList fetches for LogisticsListCallback, and picks a date through a picker
 * that reports to DatePickedCallback. After typing a logistics code, the sure button checks that
 * all three values are present and then posts customer.order.orderReturn.delivery, with
 * DeliveryCallback receiving the result.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.OrderReturnProductAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.TreeMap;

public class ReturnGoodsDetailTwoActivity extends BaseActivity implements View.OnClickListener {

    private String returnSn;
    TextView statusText;
    TextView createTimeText;
    TextView addressText;
    ListView goodsList;
    OrderReturnProductAdapter goodsAdapter;
    ScrollView detailScroll;
    RelativeLayout emptyLayout;
    View loadingView;
    TextView logisticsButton;
    private TextView logisticsCodeInput;
    TextView deliveryDateText;

    HashMap<String,String> logisticsMap;
    /**
     * logisticsId and deliveryDate start empty and are package-private. Nothing in this class
     * assigns them, and the submit check treats an empty string as not yet chosen.
     */
    String logisticsId = "";
    /**
     * Filled from the input only when the sure button is pressed, so it holds the text as it was
     * at submit time.
     */
    private String logisticsCode = "";
    String deliveryDate = "";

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
        addressText = (TextView) findViewById(R.id.return_goods_detail_three_address);
        goodsList = (ListView) findViewById(R.id.return_goods_detail_one_list);

        logisticsButton = (TextView) findViewById(R.id.return_goods_detail_two_logistics_button);
        logisticsButton.setOnClickListener(this);

        logisticsCodeInput = (TextView) findViewById(R.id.return_goods_detail_two_logistics_code_input);
        deliveryDateText = (TextView) findViewById(R.id.return_goods_detail_two_date);
        deliveryDateText.setOnClickListener(this);

        TextView callButton = (TextView) findViewById(R.id.return_goods_detail_one_btn_call);
        callButton.setOnClickListener(this);

        TextView sureButton = (TextView) findViewById(R.id.return_goods_detail_one_btn_sure);
        sureButton.setOnClickListener(this);
    }

    private void loadDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        // Requests six fields; the form body below repeats the same string.
        params.put("fields", "return_status_text,return_sn,created_at,address,logistics_id,logistics_code");
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.orderReturn.info", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("return_sn", returnSn)
                .addParams("fields", "return_status_text,return_sn,created_at,address,logistics_id,logistics_code")
                .build()
                .execute(new ReturnGoodsDetailTwoCallback(this));

    }

    private void loadLogisticsList(){
        TreeMap<String, String> params = new TreeMap<>();
        // Signs an empty parameter map, so only userId, token and the method name go into the URL,
        // and no form body is added.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.logistics.logistics.index", token);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new LogisticsListCallback(this));
    }

    private void submitDelivery(){
        TreeMap<String, String> params = new TreeMap<>();
        // Called only after onClick has checked that all three values are non-empty. The four
        // pairs appear in both the signed map and the form body.
        params.put("return_sn", returnSn);
        params.put("fh_date", deliveryDate);
        params.put("logistics_id", logisticsId);
        params.put("logistics_code", logisticsCode);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.orderReturn.delivery", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("return_sn", returnSn)
                .addParams("fh_date", deliveryDate)
                .addParams("logistics_id", logisticsId)
                .addParams("logistics_code", logisticsCode)
                .build()
                .execute(new DeliveryCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
                break;
            case R.id.return_goods_detail_one_btn_call:
                CallCenterActivity.start(ReturnGoodsDetailTwoActivity.this);
                break;
            case R.id.return_goods_detail_two_logistics_button:
                loadLogisticsList();
                break;
            case R.id.return_goods_detail_two_date:
                // Hides the soft keyboard, which may still be open from typing the logistics code,
                // before the picker appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The picker offers both date and time, and passes the pattern yyyy-MM-dd HH:mm to
                // the helper along with the callback that receives the chosen value.
                PickerUtils.showTimePicker(ReturnGoodsDetailTwoActivity.this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", new DatePickedCallback(ReturnGoodsDetailTwoActivity.this));
                break;
            case R.id.return_goods_detail_one_btn_sure:
                // Reads the code before validating, so the check sees the current text. For
                // example, if a logistics id is chosen and a code typed but no date picked,
                // deliveryDate is still "", so the toast asking to complete the information
                // appears and no request is sent.
                logisticsCode = logisticsCodeInput.getText().toString();
                if(logisticsId.equals("") || logisticsCode.equals("") || deliveryDate.equals("")){
                    Toast.makeText(ReturnGoodsDetailTwoActivity.this,"请完善信息",Toast.LENGTH_SHORT).show();
                }else{
                    submitDelivery();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_detail_four);

        returnSn = getIntent().getStringExtra("return_sn");

        initViews();
        loadDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes on the back key and still hands the event to super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
