/*
 * After a successful payment, loads the full order details and prints a receipt through the
 * Bluetooth support in BaseBltActivity. onCreate binds the views in ensureConnected, then
 * registerCallback requests the order, and SuccessReceiptOrderCallback handles the reply.
 * bindOrderInfo starts the printer check, and the connection callbacks both run startBltReload,
 * which shows the loading view and starts PrintReceiptThread. The reprint button repeats the whole
 * chain from the order request.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.BaseBltActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.TreeMap;

public class FlowStoreSuccessfulReceiptActivity extends BaseBltActivity implements View.OnClickListener {

    private String orderSn;
    View loadingView;

    public static void start(Context context, String orderSn) {
        Intent intent=new Intent();
        intent.setClass(context,FlowStoreSuccessfulReceiptActivity.class);
        intent.putExtra("order_sn",orderSn);
        context.startActivity(intent);
    }

    // Same as start (the name three payment callbacks use)
    public static void start10(Context context, String orderSn) {
        start(context, orderSn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_store_successful_receipt);
        orderSn=getIntent().getStringExtra("order_sn");
        // Must run before registerCallback and before any print starts, because it assigns
        // loadingView, which startBltReload uses.
        ensureConnected();
        registerCallback();
    }

    EscPrinter bltConnector;


    private void ensureConnected(){
        loadingView=findViewById(R.id.receipt_loading_view);
        ImageView backView=(ImageView)findViewById(R.id.iv_back_white);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        TextView configView=(TextView)findViewById(R.id.config_datas);
        configView.setOnClickListener(this);
        TextView printview=(TextView)findViewById(R.id.print_btn);
        printview.setVisibility(View.GONE);
        printview.setOnClickListener(this);
        TextView retryView=(TextView)findViewById(R.id.tv_reprint);
        retryView.setOnClickListener(this);
    }



    /**
     * Order lines and header from the loaded order. This class never assigns them, so they are
     * null until filled from outside the class.
     */
    List<StoreOrderFlowBean.DataBean.OrderProductBean> productList;
    StoreOrderFlowBean.DataBean.OrderInfoBean orderInfo;
    /**
     * Requests customer.shop.order.info for this order. The long field lists are written twice,
     * once for the signature map and once as form fields, and must stay character-for-character
     * identical.
     */
    private void registerCallback() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", "shop_name,already_refund_price,apply_refund_price,order_status,pay_status,shop_id,order_time,order_sn,staff_id,pay_type_name,pay_money,product_price,order_balance,order_amount,need_pay_money,discount_amount,telephone,mobile,province,city,district,address");
        params.put("product_fields", "order_sn,product_name,sku_text,real_quantity,selling_price,one_total,can_return_quantity,pic,order_product_id");
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.order.info", accessToken);
        OkHttpUtils.post().url(url)
                .addParams("fields", "shop_name,already_refund_price,apply_refund_price,order_status,pay_status,shop_id,order_time,order_sn,staff_id,pay_type_name,pay_money,product_price,order_balance,order_amount,need_pay_money,discount_amount,telephone,mobile,province,city,district,address")
                .addParams("product_fields", "order_sn,product_name,sku_text,real_quantity,selling_price,one_total,can_return_quantity,pic,order_product_id")
                .addParams("order_sn", orderSn)
                .build()
                .execute(new SuccessReceiptOrderCallback(this));
    }

    /**
     * The order is loaded: connect the printer, which then prints through onConnected or
     * onAlreadyConnected.
     */
    void bindOrderInfo() {
        checkBluetoothEnabled();
    }

    private void startBltReload() {
        // The loading view is shown before the print thread starts, and nothing here hides it.
        loadingView.setVisibility(View.VISIBLE);
        new PrintReceiptThread(this).start();
        }

    @Override
    public void onConnected() {
        // A fresh connection and an existing connection both lead to the same print path.
        startBltReload();
    }

    @Override
    public void onAlreadyConnected() {
        startBltReload();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.config_datas:
                StoreActivity.start(this);
                overridePendingTransition(R.anim.activity_translate_from_bottom_to_top,R.anim.activity_stay_for_no_move);
                finish();
                break;
            case R.id.print_btn:
                BillingActivity.start(this, "StoreSuccessfulReceiptActivity");
                overridePendingTransition(R.anim.activity_translate_from_bottom_to_top,R.anim.activity_stay_for_no_move);
                finish();
                break;
            case R.id.tv_reprint:
                // A reprint fetches the order from the server again instead of reusing productList
                // and orderInfo.
                registerCallback();
                break;
        }
    }
}
