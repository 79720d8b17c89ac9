/*
 * Shows an Alipay collection screen for one order, taking the amount and order number from the
 * launching intent. It starts with the loading view shown and the payment panel hidden, then posts
 * a signed aliPay request whose response goes to AliPayQrCodeCallback. A handler and poll runnable
 * built with the activity serve status polling, and queryPayStatus asks for payOrderSn's status
 * through AliPayPayStatusCallback. Confirm, scan and onDestroy each remove any pending poll run,
 * and back returns to the billing screen.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class AliPayCollectionActivity extends BaseActivity implements
		View.OnClickListener {

	String totalPrice;
	String orderSn;
	RelativeLayout paymentLayout;
	View statusView;
	ImageView qrImage;
	TextView confirmButton;
	TextView scanButton;

	private void initViews() {
		ImageView backImg = (ImageView) findViewById(R.id.title_left_button);
		backImg.setOnClickListener(this);
		
		this.paymentLayout = (RelativeLayout) this.findViewById(R.id.result_layout);
		this.paymentLayout.setVisibility(View.GONE);

		this.statusView = this.findViewById(R.id.site_loading_layout);
		this.statusView.setVisibility(View.VISIBLE);

		this.confirmButton = (TextView) this.findViewById(R.id.confirm_text);
		this.confirmButton.setOnClickListener(this);

		this.scanButton = (TextView) this.findViewById(R.id.scan_pay_text);
		this.scanButton.setOnClickListener(this);

		TextView totalPriceView = (TextView) this.findViewById(R.id.total_price_text);
		totalPriceView.setText("¥" + this.totalPrice);

		this.qrImage = (ImageView) this.findViewById(R.id.ali_pay_dim_code_image);
	}

	public static void start(Context context, String totalPrice, String orderSn) {
		Intent intent = new Intent();
		intent.putExtra("total_price", totalPrice);
		intent.putExtra("order_sn", orderSn);
		intent.setClass(context, AliPayCollectionActivity.class);
		context.startActivity(intent);
	}

	private void requestAliPay() {
		/**
		 * 签名字段
		 */
		TreeMap<String, String> param = new TreeMap<String, String>();
		// Only the order number is signed and posted; the amount on screen is not part of this
		// request.
		param.put("order_sn", this.orderSn);
		String url = AppHelper.buildSignedUrlWithUser(param, k,
				"customer.shop.pay.aliPay", j);
		/**
		 * 请求提交参数
		 */
		OkHttpUtils.post().url(url).addParams("order_sn", this.orderSn).build()
				.execute(new AliPayQrCodeCallback(this));
	}

	final void queryPayStatus() {
		/**
		 * 签名字段
		 */
		TreeMap<String, String> param = new TreeMap<String, String>();
		// Sends payOrderSn as it stands when called, in both the signing map and the form field.
		param.put("pay_order_sn", this.payOrderSn);
		String url = AppHelper.buildSignedUrlWithUser(param, k,
				"customer.shop.pay.payStatus", j);
		/**
		 * 请求提交参数
		 */
		OkHttpUtils.post().url(url).addParams("pay_order_sn", this.payOrderSn)
				.build().execute(new AliPayPayStatusCallback(this));
	}

	Handler handler;
	Runnable pollRunnable;
	String TAG = "AliPayCollectionActivity";

	public AliPayCollectionActivity() {
		this.handler = new Handler();
		this.pollRunnable = new AliPayPollRunnable(this);
	}

	String payOrderSn;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_button:// 返回
			BillingActivity.start(AliPayCollectionActivity.this,
					"AliPayCollectionActivity");
			overridePendingTransition(
					R.anim.silde_in_from_left_to_right_anim,
					R.anim.silde_out_from_right_to_left_anim);
			this.finish();
			break;
		// Removing the pending poll stops a status query from firing after the success screen
		// opens; this activity is not finished here.
		case R.id.confirm_text:// 确认
			Toast.makeText(this, "收款成功", Toast.LENGTH_SHORT).show();
			this.handler.removeCallbacks(this.pollRunnable);
			StoreSuccessfulReceiptActivity.start(this, this.orderSn);
			break;
		case R.id.scan_pay_text:// 扫码
			// Switches to scanning the customer's code for the same order and amount, with polling
			// stopped first.
			this.handler.removeCallbacks(this.pollRunnable);
			ActiveReceivablesActivity.start(this, this.orderSn, this.totalPrice);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_ali_pay_collection_activity);

		this.totalPrice = getIntent().getStringExtra("total_price");
		this.orderSn = getIntent().getStringExtra("order_sn");

		initViews();
		// Requested after initViews so the loading view is already showing while the response is
		// awaited.
		requestAliPay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.handler.removeCallbacks(this.pollRunnable);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		// Same as the title back button: opens billing, slides, finishes and returns true so the
		// default back action is skipped; onDestroy then removes any pending poll.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BillingActivity.start(AliPayCollectionActivity.this,
					"AliPayCollectionActivity");
			overridePendingTransition(
					R.anim.silde_in_from_left_to_right_anim,
					R.anim.silde_out_from_right_to_left_anim);
			finish();
			isHandled = true;
		} else {
			isHandled = super.onKeyDown(keyCode, event);
		}
		return isHandled;
	}
}
