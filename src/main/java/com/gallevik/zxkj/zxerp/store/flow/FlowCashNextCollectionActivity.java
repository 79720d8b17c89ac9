/*
 * Second step of a cash or mall-counter payment. It posts the amount received to the server, then
 * lets the cashier settle any remainder with another method. onCreate reads the order number,
 * received amount, order total and pay-way code from the Intent, puts the screen in its waiting
 * state, and immediately posts the cash or the mall request depending on payWay. The payment
 * button opens a popup of payment methods, built on first use. Each method dismisses the popup and
 * starts the matching collection screen with the amount field.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class FlowCashNextCollectionActivity extends BaseActivity implements View.OnClickListener {
    private PopupWindow popupWindow;
    private String orderSn;
    /**
     * Amount received from the previous screen, posted as pay_money. FlowCashCollectionActivity
     * never passes more than the order total here.
     */
    private String getMoney;
    String totalPrice;
    private String payWay;
    FrameLayout popupContainer;
    private RelativeLayout rootLayout;
    RelativeLayout loadingLayout;
    String tag = FlowCashNextCollectionActivity.class.getSimpleName();
    TextView payButton;
    TextView resultView;
    /**
     * Remaining amount as text. It is compared with "0" and forwarded to the next payment screen,
     * and it must be non-null before payment_button is tapped, because equals is called on it.
     */
    String amount;
    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_payment);
        orderSn = getIntent().getStringExtra("order_sn");
        getMoney = getIntent().getStringExtra("get_money");
        totalPrice = getIntent().getStringExtra("total_price");
        payWay = getIntent().getStringExtra("pay_way");
        initViews();
        // payWay "0" posts to the cash endpoint and any other value to the mall endpoint, matching
        // the title choice in FlowCashCollectionActivity.
        if (payWay.equals("0")) {
            requestMoneyPay();
        } else {
            requestMarketPay();
        }
    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        popupContainer = (FrameLayout) findViewById(R.id.popup_container);
        // loadingLayout refers to content_layout, which is hidden, and contentView refers to
        // loading_layout, which is shown, so the screen opens in its waiting state.
        loadingLayout = (RelativeLayout) findViewById(R.id.content_layout);
        loadingLayout.setVisibility(View.GONE);
        contentView = findViewById(R.id.loading_layout);
        contentView.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(this);
        ((TextView) findViewById(R.id.cash_collect_button)).setOnClickListener(this);
        payButton = (TextView) findViewById(R.id.payment_button);
        payButton.setOnClickListener(this);
        ((TextView)findViewById(R.id.order_total_price)).setText("¥" + totalPrice);
        resultView = (TextView) findViewById(R.id.pay_complete_text);
    }

    public static void start(Context context, String orderSn, String getMoney, String totalPrice, String payWay) {
        Intent starter = new Intent();
        starter.putExtra("order_sn", orderSn);
        starter.putExtra("get_money", getMoney);
        starter.putExtra("total_price", totalPrice);
        starter.putExtra("pay_way", payWay);
        starter.setClass(context, FlowCashNextCollectionActivity.class);
        context.startActivity(starter);
    }

    /**
     * Builds the signed URL from a sorted map of order_sn and pay_money plus the inherited userId
     * and userToken, then posts the same two pairs as form fields. When adding a parameter, keep
     * the map and the form fields in step. CashPayCallback handles the reply and is given this
     * activity.
     */
    private void requestMoneyPay() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("pay_money", getMoney);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.moneyPay", userToken);
        OkHttpUtils.post().url(url).addParams("order_sn", orderSn).addParams("pay_money", getMoney).build().execute(new CashPayCallback(this));
    }

    /**
     * Works like requestMoneyPay but uses the mall endpoint, and MallPayCallback receives the
     * reply.
     */
    private void requestMarketPay() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("pay_money", getMoney);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.marketPay", userToken);
        OkHttpUtils.post().url(url).addParams("order_sn", orderSn).addParams("pay_money", getMoney).build().execute(new MallPayCallback(this));
    }

    /**
     * Called on the first payment tap, and the result is kept in popupWindow for later taps. The
     * focusable flag, a transparent background and setOutsideTouchable let a tap outside close it.
     * popupContainer is shown behind it, and the dismiss listener receives this activity.
     */
    private void showPopup() {
        View popupContentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_payment, null, false);
        LinearLayout wechatLayout = (LinearLayout) popupContentView.findViewById(R.id.wechat_pay_layout);
        LinearLayout alipayLayout = (LinearLayout) popupContentView.findViewById(R.id.alipay_layout);
        LinearLayout cashLayout = (LinearLayout) popupContentView.findViewById(R.id.cash_pay_layout);
        LinearLayout balanceLayout = (LinearLayout) popupContentView.findViewById(R.id.member_balance_layout);
        LinearLayout unionpayLayout = (LinearLayout) popupContentView.findViewById(R.id.unionpay_layout);
        LinearLayout marketpayLayout = (LinearLayout) popupContentView.findViewById(R.id.marketpay_layout);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        cashLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        unionpayLayout.setOnClickListener(this);
        marketpayLayout.setOnClickListener(this);
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupContainer.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new CashPayDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.payment_button:
                // Only the exact string "0" counts as fully paid and shows a toast. Any other text
                // opens the popup, building it first if needed.
                if (!amount.equals("0")) {
                    if (popupWindow != null) {
                        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    } else {
                        showPopup();
                        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    Toast.makeText(this, "支付已完成", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.wechat_pay_layout:
                // Option views exist only inside the popup, so popupWindow is set whenever these
                // cases run. Each one dismisses it before starting the next screen and passes
                // amount as the sum to collect.
                popupWindow.dismiss();
                FlowWeChatCollectionActivity.start(this, "" + amount, orderSn);
                break;
            case R.id.alipay_layout:
                popupWindow.dismiss();
                FlowAliPayCollectionActivity.start(this, "" + amount, orderSn);
                break;
            case R.id.cash_pay_layout:
                popupWindow.dismiss();
                // The cash and mall options both reopen FlowCashCollectionActivity and differ only
                // in the pay-way code, "0" or "1".
                FlowCashCollectionActivity.start(this, orderSn, "" + amount, "0");

                break;
            case R.id.member_balance_layout:
                popupWindow.dismiss();
                FlowMemberBalanceTwoActivity.start(this, orderSn, "" + amount);
                break;
            case R.id.unionpay_layout:
                popupWindow.dismiss();
                FlowPosCollectionActivity.start(this, "" + amount, orderSn);
                break;
            case R.id.marketpay_layout:
                popupWindow.dismiss();
                FlowCashCollectionActivity.start(this, orderSn, "" + amount, "1");
                break;
            case R.id.cash_collect_button:
                // Goes straight to the receipt screen for this order; no request is made here.
                FlowStoreSuccessfulReceiptActivity.start10(this, orderSn);
                break;
            default:
                break;
        }
    }
}
