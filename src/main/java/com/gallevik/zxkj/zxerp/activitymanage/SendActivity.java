/*
 * Lets the user confirm the shipment of one order and purchase pair. start() packs the order
 * number, purchase number and delivery name into the intent, and onCreate reads them back before
 * initViews shows the name and wires the three buttons. The submit button only fetches the
 * logistics list, with the reply going to LogisticsCallback. The send button opens a confirmation
 * dialog whose answers go to ConfirmDialogListener and CancelDialogListener4. submitSend posts the
 * shipment and hands the reply to SendCallback, using api and userToken from BaseMgActivity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class SendActivity extends BaseMgActivity implements View.OnClickListener{
    private EditText logisticsCodeInput, remarksInput;
    private String orderSn;
    private String purchaseSn;
    private String deliveryName;
    TextView submitButton;

    /**
     * Starts as an empty string and stays so until something assigns it; submitSend sends whatever
     * it holds at call time as logistics_id.
     */
    String logisticsId = "";

    View loadingView;
    RelativeLayout rlContent;

    /**
     * Must run after setContentView, since every lookup reads the inflated activity_send layout; a
     * null deliveryName leaves the name label empty.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loading_view);
        rlContent = (RelativeLayout) findViewById(R.id.rl_content);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.logistics_name_text);
        textView.setText(deliveryName);
        submitButton = (TextView) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        logisticsCodeInput = (EditText) findViewById(R.id.logistics_code_input);
        remarksInput = (EditText) findViewById(R.id.remarks_input);
        TextView sendButton = (TextView) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
    }

    /**
     * These extra keys must match the ones onCreate reads; a null argument is stored as is and
     * read back as null.
     */
    public static void start(Context context, String orderSn, String purchaseSn, String deliveryName) {
        Intent intent = new Intent();
        intent.setClass(context, SendActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("purchase_sn", purchaseSn);
        intent.putExtra("delivery_name", deliveryName);
        context.startActivity(intent);
    }

    /**
     * Sends an empty parameter map, so the signed URL carries only what buildSignedUrlWithUser
     * adds for the method name and userToken, and the post body has no fields.
     */
    private void loadLogistics(){
        TreeMap<String , String > treeMap = new TreeMap<>();

        String url_s = AppHelper.buildSignedUrlWithUser(treeMap, api, "supplier.logistics.logistics.index", userToken);

        OkHttpUtils
                .post()
                .url(url_s)
                .build()
                .execute(new LogisticsCallback(this));
    }

    final void submitSend(){
        // The six pairs put into this map repeat the six form fields added below, so a field added
        // or renamed in one place must change in the other too. TreeMap keeps keys sorted, so the
        // insertion order here does not matter.
        TreeMap<String , String > treeMap = new TreeMap<>();
        treeMap.put("order_sn", orderSn);
        treeMap.put("purchase_sn", purchaseSn);
        treeMap.put("type", "1");
        treeMap.put("logistics_id", logisticsId);
        // The input text is read when submitSend runs and read again for the body below; an empty
        // field is sent as an empty string.
        treeMap.put("logistics_code", logisticsCodeInput.getText().toString());
        treeMap.put("remarks", remarksInput.getText().toString());

        String url_s = AppHelper.buildSignedUrlWithUser(treeMap, api, "supplier.order.OrderHandle.send", userToken);
        OkHttpUtils
                .post()
                .url(url_s)
                .addParams("order_sn", orderSn)
                .addParams("purchase_sn", purchaseSn)
                .addParams("type", "1")
                .addParams("logistics_id", logisticsId)
                .addParams("logistics_code", logisticsCodeInput.getText().toString())
                .addParams("remarks", remarksInput.getText().toString())
                .build()
                .execute(new SendCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.submit_button:
                loadLogistics();
                break;
            case R.id.send_button:
                // setCancelable(false) stops back presses and outside taps from dismissing the
                // dialog, so it closes only through 是 or 否.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认发货?")
                        .setCancelable(false)
                        .setPositiveButton("是", new ConfirmDialogListener(this))
                        .setNegativeButton("否", new CancelDialogListener4(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        // getStringExtra returns null for any extra the starting intent lacks, and such nulls flow
        // into the label and the request parameters.
        orderSn = getIntent().getStringExtra("order_sn");
        purchaseSn = getIntent().getStringExtra("purchase_sn");
        deliveryName = getIntent().getStringExtra("delivery_name");
        initViews();
    }
}
