/*
 * Shows the amount due for an order and lets the cashier pick how to collect it. On creation it
 * reads the order number, user id and total from the launching intent. It builds the views with
 * the loading panel shown and the result panel hidden, then posts a signed account-pay request
 * whose response goes to AccountBalanceCallback. Tapping pay opens a bottom popup of payment
 * methods unless paymentStatus is "0". Each method dismisses the popup and hands the amount and
 * order number to its own collection screen.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.member.MemberBalanceTwoActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class AccountCollectionActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The caller's total, as a string: it is shown with a ¥ prefix, sent as the balance in the
	 * account-pay request, and used as the amount to collect until paymentStatus is set.
	 */
	String totalPrice;
	private String orderSn;
	private String userId;
	View loadingView;
	RelativeLayout resultLayout;
	TextView payButton;
	FrameLayout overlayLayout;
	private RelativeLayout anchorLayout;
	/**
	 * Built on the first pay tap with a non-zero amount and reused afterwards, so the option
	 * clicks in onClick can rely on it existing.
	 */
	private PopupWindow paymentPopup;
	TextView amountText;

	String TAG = "AccountCollectionActivity";
	// Remaining amount to collect; "0" means the order is already paid
	String paymentStatus;

	/**
	 * Must run after setContentView, since every lookup searches the inflated layout; totalPrice
	 * must already be read, or the label shows "¥null".
	 */
	private void initViews() {
		this.anchorLayout = (RelativeLayout) this.findViewById(R.id.site_add_user_layout);
		this.overlayLayout = (FrameLayout) this
				.findViewById(R.id.overlay_layout);
		this.resultLayout = (RelativeLayout) this
				.findViewById(R.id.result_layout);
		this.resultLayout.setVisibility(View.GONE);

		this.loadingView = this.findViewById(R.id.site_loading_layout);
		this.loadingView.setVisibility(View.VISIBLE);

		ImageView backButton = (ImageView) this
				.findViewById(R.id.title_left_button);
		backButton.setOnClickListener(this);

		TextView confirmText = (TextView) this
				.findViewById(R.id.confirm_text);
		confirmText.setOnClickListener(this);

		this.payButton = (TextView) this.findViewById(R.id.pay_text);
		this.payButton.setOnClickListener(this);

		TextView totalPriceView = (TextView) this
				.findViewById(R.id.total_price_text);
		totalPriceView.setText("¥" + totalPrice);

		this.amountText = (TextView) this
				.findViewById(R.id.store_collection_amount_common_value_text);
	}

	/**
	 * The extra keys must match those onCreate reads; for example order A1, user 7 and total 12.50
	 * go under order_sn, userId and total_price.
	 */
	public static void start(Context context, String orderSn, String userId,
			String totalPrice) {
		Intent intent = new Intent();
		intent.putExtra("order_sn", orderSn);
		intent.putExtra("userId", userId);
		intent.putExtra("total_price", totalPrice);
		intent.setClass(context, AccountCollectionActivity.class);
		context.startActivity(intent);
	}

	private void requestAccountPay() {
		/**
		 * 签名字段
		 */
		TreeMap<String, String> param = new TreeMap<String, String>();
		param.put("balance", totalPrice);
		param.put("user_id", this.userId);
		param.put("order_sn", this.orderSn);
		String url = AppHelper.buildSignedUrlWithUser(param, k,
				"customer.shop.pay.accountPay", j);
		/**
		 * 请求提交参数
		 */
		OkHttpUtils.post().url(url).addParams("balance", totalPrice)
				.addParams("user_id", this.userId)
				.addParams("order_sn", this.orderSn).build()
				.execute(new AccountBalanceCallback(this));
	}

	private void showPaymentPopup() {
		/**付款-popWindow*/
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.store_collection_amount_payment_layout, null, false);

		LinearLayout scanPaymentLayout = (LinearLayout) itemView
				.findViewById(R.id.scan_payment_layout);
		scanPaymentLayout.setOnClickListener(this);

		LinearLayout aliPaymentLayout = (LinearLayout) itemView
				.findViewById(R.id.ali_payment_layout);
		aliPaymentLayout.setOnClickListener(this);

		LinearLayout cashPaymentLayout = (LinearLayout) itemView
				.findViewById(R.id.cash_payment_layout);
		cashPaymentLayout.setOnClickListener(this);

		LinearLayout accountPaymentLayout = (LinearLayout) itemView
				.findViewById(R.id.account_payment_layout);
		accountPaymentLayout.setOnClickListener(this);

		LinearLayout payForAnotherPaymentLayout = (LinearLayout) itemView
				.findViewById(R.id.pay_for_another_payment_layout);
		payForAnotherPaymentLayout.setOnClickListener(this);

		LinearLayout posPaymentLayout = (LinearLayout) itemView
				.findViewById(R.id.pos_payment_layout);
		posPaymentLayout.setOnClickListener(this);

		// The final true makes the popup focusable, and with the transparent background and
		// outside-touchable set, a tap outside the popup dismisses it.
		this.paymentPopup = new PopupWindow(itemView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		this.paymentPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.paymentPopup.setOutsideTouchable(true);
		this.paymentPopup.setTouchable(true);
		this.paymentPopup.setAnimationStyle(R.style.PopDownToUpAnimStyle);
		// The overlay is made visible only here, when the popup is first built; later taps reuse
		// the popup without touching the overlay.
		this.overlayLayout.setVisibility(View.VISIBLE);
		this.paymentPopup.setOnDismissListener(new AccountCollectionDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_button:// 左上角"返回"
			BillingActivity.start(this, "AccountCollectionActivity");
			overridePendingTransition(R.anim.silde_in_from_left_to_right_anim,
					R.anim.silde_out_from_right_to_left_anim);
			this.finish();
			break;
		case R.id.confirm_text:
			StoreSuccessfulReceiptActivity.start(this, orderSn);
			break;
		case R.id.pay_text:// 支付
			// Until the balance response sets paymentStatus, the whole total shown is collected.
			if (paymentStatus == null) paymentStatus = totalPrice;
			// For example, a total of "12.50" with no response yet opens the popup, while a
			// paymentStatus of "0" only shows the already-paid toast.
			if(paymentStatus.equals("0")){
				Toast.makeText(this, "支付已完成", Toast.LENGTH_SHORT).show();
			}else{
				if (this.paymentPopup != null) {
					this.paymentPopup.showAtLocation(this.anchorLayout,
							Gravity.BOTTOM, 0, 0);
				} else {
					showPaymentPopup();
					this.paymentPopup.showAtLocation(this.anchorLayout,
							Gravity.BOTTOM, 0, 0);
				}
			}
			break;
			
		case R.id.scan_payment_layout://微信
			// Argument order differs by target: WeChat, Alipay and POS take the amount first,
			// while cash and balance take the order number first.
			this.paymentPopup.dismiss();
			WeChatCollectionActivity.start(this, paymentStatus, orderSn);
			break;

		case R.id.ali_payment_layout://支付宝
			this.paymentPopup.dismiss();
			AliPayCollectionActivity.start(this, paymentStatus, orderSn);
			break;
			
		case R.id.cash_payment_layout://现金
			this.paymentPopup.dismiss();
			// Cash and pay-for-another both open CashCollectionActivity and differ only in the
			// last flag, "0" here and "1" below.
			CashCollectionActivity.start(this, orderSn, paymentStatus, "0");
			break;
			
		case R.id.account_payment_layout://余额
			this.paymentPopup.dismiss();
			MemberBalanceTwoActivity.start(this, orderSn, paymentStatus);
			break;
			
		 case R.id.pos_payment_layout://POS
			 this.paymentPopup.dismiss();
			 //POS机收款
			 PosCollectionActivity.start(this, paymentStatus+"", orderSn);
			 break;
			 
		case R.id.pay_for_another_payment_layout:
			this.paymentPopup.dismiss();
			CashCollectionActivity.start(this, orderSn, paymentStatus, "1");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_collection_amount_activity_layout);

		// Extras are read before initViews, which writes totalPrice into the price label, and
		// before requestAccountPay, which sends all three values.
		this.orderSn = getIntent().getStringExtra("order_sn");
		this.userId = getIntent().getStringExtra("userId");
		this.totalPrice = getIntent().getStringExtra("total_price");

		initViews();
		requestAccountPay();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		// Mirrors the title back button: it opens the billing screen, plays the slide animation
		// and finishes, then returns true so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BillingActivity.start(this, "AccountCollectionActivity");
			overridePendingTransition(R.anim.silde_in_from_left_to_right_anim,
					R.anim.silde_out_from_right_to_left_anim);
			this.finish();
			isHandled = true;
		} else {
			isHandled = super.onKeyDown(keyCode, event);
		}
		return isHandled;
	}
}
