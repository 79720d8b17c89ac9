/*
 * Refund screen for a store order. It receives the order sn and refundable balance as intent
 * extras, shows that balance as the maximum, and lets the user enter an amount and choose a pay
 * type. Tapping the selector fetches pay types through ReturnTypeCallback. Tapping next, once the
 * amount and payTypeId are both non-empty, shows the loading view and overlay and posts the refund
 * under customer.shop.orderRefund.add, with ReturnMoneyCallback handling the reply.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.TreeMap;

public class StoreReturnMoneyActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Replaced in onCreate by the "order_sn" extra, which is null when that extra is missing.
	 */
	private String orderSn = "";
	
	/**
	 * Only displayed as text; the entered amount is not compared with it before submitting.
	 */
	private String orderBalance;
	
	RelativeLayout rootLayout;
	
	FrameLayout overlayLayout;
	
	TextView payTypeView;

	private EditText amountInput;
	
	HashMap<String, String> payTypeMap;
	
	/**
	 * Empty until a pay type is chosen. It is package-visible so other classes here can set it,
	 * and next stays blocked while it is empty.
	 */
	String payTypeId = "";
	
	View loadingView;
	
	private void initViews() {
		loadingView = findViewById(R.id.loading_view);
		
		rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
		
		ImageView img_close = (ImageView) findViewById(R.id.img_close);
		img_close.setOnClickListener(this);
		
		TextView tv_next = (TextView) findViewById(R.id.tv_next);
		tv_next.setOnClickListener(this);
		
		overlayLayout = (FrameLayout) findViewById(R.id.overlay);
		
		amountInput = (EditText) findViewById(R.id.et_count);
		payTypeView = (TextView) findViewById(R.id.tv_select);
		TextView maxMoneyView = (TextView) findViewById(R.id.tv_max_money);
		
		// orderBalance must already be read from the intent, which is why onCreate fills it before
		// calling initViews; a missing extra shows as "null".
		maxMoneyView.setText("可退金额：¥" + orderBalance);
		
		payTypeView.setOnClickListener(this);
	}
	
    public static void start(Context context, String orderSn, String balance) {
        Intent starter = new Intent();
        starter.setClass(context, StoreReturnMoneyActivity.class);
        starter.putExtra("order_sn", orderSn);
        starter.putExtra("order_balance", balance);
        context.startActivity(starter);
    }

    private void loadPayTypes() {
    	
    	// TreeMap keeps the keys sorted; order_sn is both signed here and posted as a param below.
    	TreeMap<String, String> paramsMap = new TreeMap<>();
    	
    	paramsMap.put("order_sn", orderSn);
    	
    	String signature = AppHelper.buildSignedUrlWithUser(paramsMap, userId,
                "customer.shop.orderRefund.payType", userToken);
	        OkHttpUtils
	                .post()
	                .url(signature)
	                .addParams("order_sn", orderSn)
	                .build()
	                .execute(new ReturnTypeCallback(this));
	}
    
    private void submitRefund() {
    	// The loading view and overlay go up before the request and cover the form while it is in
    	// flight.
    	loadingView.setVisibility(View.VISIBLE);

    				overlayLayout.setVisibility(View.VISIBLE);

                    TreeMap<String, String> paramsMap = new TreeMap<>();
                    paramsMap.put("order_sn", orderSn);
                    paramsMap.put("pay_type_id", payTypeId);
                    // apply_money is the raw field text, sent as typed with no numeric parsing;
                    // for example, "12.5" is posted as "12.5".
                    paramsMap.put("apply_money", amountInput.getText().toString());

                    String signature = AppHelper.buildSignedUrlWithUser(paramsMap, userId,
                            "customer.shop.orderRefund.add", userToken);
                    OkHttpUtils
                            .post()
                            .url(signature)
                            .addParams("order_sn", orderSn)
                            .addParams("pay_type_id", payTypeId)
                            .addParams("apply_money", amountInput.getText().toString())
                            .build()
                            .execute(new ReturnMoneyCallback(StoreReturnMoneyActivity.this));
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;

		case R.id.tv_next:
			// Both checks test length only, so any non-empty amount text passes, and payTypeId
			// must be non-empty.
			if (amountInput.getText().toString().length() > 0 && payTypeId.length() > 0) {
                submitRefund();
			}else {
				Toast.makeText(StoreReturnMoneyActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.tv_select:
			// A fresh pay-type request goes out on every tap of the selector.
			loadPayTypes();	
			break;
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_stock_count_send_out_product);
		
		orderSn = getIntent().getStringExtra("order_sn");
		orderBalance = getIntent().getStringExtra("order_balance");
		
		initViews();
	}
}
