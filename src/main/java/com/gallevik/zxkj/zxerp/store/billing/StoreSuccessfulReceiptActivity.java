/*
 * Shows the payment-success screen for one order and prints its receipt on request. Tapping print
 * posts order_sn to the printData service, and PrintDataCallback receives the reply. bindData
 * starts the inherited Bluetooth check, and either connection callback then starts
 * ReceiptPrintThread with the loading view shown. The hardware back key is consumed, so the screen
 * is left through the home or billing-detail buttons.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.PrintDataBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.BaseBltActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.TreeMap;

public class StoreSuccessfulReceiptActivity extends BaseBltActivity implements View.OnClickListener {

    private String orderSn;
    List<List<PrintDataBean.DataBean.Order_Product>> orderProductLists;
    List<PrintDataBean.DataBean.Order_info> orderInfoList;

    String printText;
    EscPrinter receiptPrinter;
    String shopName = "";
    String address = "";
    String telephone = "";
    String pageWidth = "";
    String remark = "";
    String qrCode = "";
    View loadingView;

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, StoreSuccessfulReceiptActivity.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_successful_receipt);

        orderSn = getIntent().getStringExtra("order_sn");

        ensureConnected();
    }

    /**
     * Only looks up views and attaches click handlers. The back icon gets a listener but is
     * hidden, so it cannot be tapped.
     */
    private void ensureConnected() {
        loadingView = findViewById(R.id.receipt_loading);
        ImageView backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.GONE);
        backView.setOnClickListener(this);

        // 打印小票
        TextView printButton = (TextView) findViewById(R.id.print_receipt);
        printButton.setOnClickListener(this);
        // 返回首页
        TextView printContent = (TextView) findViewById(R.id.back_to_main_home);
        printContent.setOnClickListener(this);
        // 返回开单页
        TextView payDetail = (TextView) findViewById(R.id.receipt_see_detail);
        payDetail.setOnClickListener(this);
    }

    /**
     * Runs on each tap of print, so a second tap fetches the print data again.
     */
    private void registerCallback() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.order.printData", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new PrintDataCallback(this));
    }

    /**
     * The print data is in place: connect the printer, which then prints through onConnected or
     * onAlreadyConnected.
     */
    void bindData() {
        checkBluetoothEnabled();
    }

    /**
     * Printing runs on its own thread after the loading view is shown.
     */
    private void startPrinting() {
        loadingView.setVisibility(View.VISIBLE);
        new ReceiptPrintThread(this).start();
    }

    /**
     * onConnected and onAlreadyConnected both lead to the same print step, whether or not a
     * connection already existed.
     */
    @Override
    public void onConnected() {
        startPrinting();
    }

    @Override
    public void onAlreadyConnected() {
        startPrinting();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.print_receipt:
                registerCallback();
                break;
            case R.id.back_to_main_home:
                StoreActivity.start(this);
                overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
                finish();
                break;
            case R.id.receipt_see_detail:
                BillingActivity.start(this, "StoreSuccessfulReceiptActivity");
                overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it does nothing here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
