/*
 * Takes one payment toward an order and offers the ways to pay whatever is left. A fresh onCreate
 * posts the order number and paid amount to the cash or mall payment endpoint, chosen by pay_way,
 * and CashPaymentCallback or MallPaymentCallback handles the answer. remainingMoney, the info text
 * and the waiting layout form the answer view, which onSaveInstanceState keeps so a recreated
 * screen restores it without posting again. The pay button opens a popup of payment ways, built
 * once and reused, whose options start another collection screen for the remaining amount.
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
import com.gallevik.zxkj.zxerp.store.member.MemberBalanceTwoActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class CashNextCollectionActivity extends BaseActivity implements View.OnClickListener {

    String totalPrice;  // 总金额
    private String orderSn;
    /**
     * The amount this payment covers, as passed by the caller; CashCollectionActivity caps it at
     * the order total before sending it here.
     */
    private String getMoney;

    private String payWay;  // 0: 现金支付  1: 商场支付

    private PopupWindow payPopup;

    RelativeLayout waitingLayout;

    TextView payButton;
    /**
     * Null until set; onCreate restores it from saved state, and the tv_pay case unboxes it to
     * compare with 0.
     */
    Double remainingMoney;  // 剩余付款金额


    TextView infoView;
    private RelativeLayout rootLayout;
    FrameLayout dimLayout;
    View contentView;

    String tag = "AccountCollectionActivity";

    /**
     * contentView starts visible and waitingLayout hidden, and a restored state swaps them. The
     * views that onCreate and onClick use later are captured here, so this must run before either.
     */
    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        dimLayout = (FrameLayout) findViewById(R.id.fl_dim);

        waitingLayout = (RelativeLayout) findViewById(R.id.rl_waiting);
        waitingLayout.setVisibility(View.GONE);

        contentView = findViewById(R.id.rl_content);
        contentView.setVisibility(View.VISIBLE);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        TextView receiptView = (TextView) findViewById(R.id.tv_receipt);
        receiptView.setOnClickListener(this);

        payButton = (TextView) findViewById(R.id.tv_pay);
        payButton.setOnClickListener(this);

        // 获取总金额显示
        TextView totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        totalPriceView.setText("¥" + totalPrice);

        infoView = (TextView) findViewById(R.id.tv_collection_info);
    }

    /**
     * getMoney travels under "get_money" and is posted as pay_money; payWay "0" picks the cash
     * endpoint, anything else the mall one.
     */
    public static void start(Context context, String orderSn, String getMoney, String totalPrice, String payWay) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("get_money", getMoney);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("pay_way", payWay);
        intent.setClass(context, CashNextCollectionActivity.class);
        context.startActivity(intent);
    }

    // 提交现金支付
    private void submitCashPay() {
        // The same two values go into the sorted map handed to the signing helper and into the
        // POST body; TreeMap keeps its keys in natural order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("pay_money", getMoney);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.moneyPay", userToken);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn", orderSn)
                .addParams("pay_money", getMoney)
                .build()
                .execute(new CashPaymentCallback(this));
    }

    // 提交商场支付
    private void submitMarketPay() {
        // Same steps as the cash submit, differing only in the method name and the callback class.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("pay_money", getMoney);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.marketPay", userToken);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn", orderSn)
                .addParams("pay_money", getMoney)
                .build()
                .execute(new MallPaymentCallback(this));
    }

    // 创建不同支付方式的popup
    private void showPayPopup() {
        // Inflated without a parent, so the PopupWindow sets the size: full width, content height.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_pay, null, false);
        LinearLayout wechat = (LinearLayout) popupView.findViewById(R.id.ll_wechat);
        wechat.setOnClickListener(this);
        LinearLayout ali = (LinearLayout) popupView.findViewById(R.id.ll_ali);
        ali.setOnClickListener(this);
        LinearLayout cash = (LinearLayout) popupView.findViewById(R.id.ll_cash);
        cash.setOnClickListener(this);
        LinearLayout cash2 = (LinearLayout) popupView.findViewById(R.id.ll_cash2);
        cash2.setOnClickListener(this);
        LinearLayout bankCardPayRatio = (LinearLayout) popupView.findViewById(R.id.ll_pos);
        bankCardPayRatio.setOnClickListener(this);

        LinearLayout memberPayRatio = (LinearLayout) popupView.findViewById(R.id.ll_account_deduction);
        memberPayRatio.setOnClickListener(this);

        // The true argument makes the popup focusable; the transparent background together with
        // outside touch lets a tap outside close it.
        payPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        payPopup.setOutsideTouchable(true);
        payPopup.setTouchable(true);
        payPopup.setAnimationStyle(R.style.Animation3);

        // The dim overlay is made visible here, when the popup is first built; the dismiss
        // listener is given this activity.
        dimLayout.setVisibility(View.VISIBLE);

        payPopup.setOnDismissListener(new CollectionDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                BillingActivity.start(this, "CashNextCollectionActivity");
                overridePendingTransition(R.anim.pullup, R.anim.pulldown);
                finish();
                break;
            case R.id.tv_receipt:
                StoreSuccessfulReceiptActivity.start(this, orderSn);
                break;
            case R.id.tv_pay:
                // A toast reports payment done when remainingMoney is 0. Otherwise the popup is
                // built on first use and shown at the bottom of the root layout.
                if (remainingMoney == 0) {
                    Toast.makeText(CashNextCollectionActivity.this, "支付已完成", Toast.LENGTH_SHORT).show();
                } else {
                    if (payPopup != null) {
                        payPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    } else {
                        showPayPopup();
                        payPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.ll_wechat:
                payPopup.dismiss();
                // Each option closes the popup and hands the remaining amount on as text, e.g.
                // 20.0 becomes "20.0".
                WeChatCollectionActivity.start(this, remainingMoney + "", orderSn);
                break;
            case R.id.ll_ali:
                payPopup.dismiss();
                AliPayCollectionActivity.start(this, remainingMoney + "", orderSn);
                break;
            case R.id.ll_cash:
                payPopup.dismiss();
                // Both cash options open CashCollectionActivity, "0" for cash and "1" for mall,
                // and that screen starts this one again with the new payment.
                CashCollectionActivity.start(this, orderSn, remainingMoney + "", "0");
                break;
            case R.id.ll_cash2:
                payPopup.dismiss();
                CashCollectionActivity.start(this, orderSn, remainingMoney + "", "1");
                break;
            case R.id.ll_pos:
                payPopup.dismiss();
                PosCollectionActivity.start(this, remainingMoney + "", orderSn);
                break;
            case R.id.ll_account_deduction:
                payPopup.dismiss();
                // The member balance screen takes the order number before the amount, unlike the
                // wechat, ali and pos screens.
                MemberBalanceTwoActivity.start(this, orderSn, remainingMoney + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_next_collection);

        orderSn = getIntent().getStringExtra("order_sn");
        getMoney = getIntent().getStringExtra("get_money");
        totalPrice = getIntent().getStringExtra("total_price");
        payWay = getIntent().getStringExtra("pay_way");

        initViews();

        // The submit runs only on a fresh onCreate, not when the screen is recreated, so every new
        // launch of this screen posts a payment; a null pay_way throws here.
        if (savedInstanceState != null) {
            // A recreated screen shows again the answer kept by onSaveInstanceState.
            if (savedInstanceState.containsKey("remaining_money")) {
                // A restored screen shows the answer layout instead of the content, with the pay
                // button hidden when nothing is left.
                remainingMoney = savedInstanceState.getDouble("remaining_money");
                contentView.setVisibility(View.GONE);
                waitingLayout.setVisibility(View.VISIBLE);
                infoView.setText(savedInstanceState.getCharSequence("collection_info"));
                payButton.setVisibility(remainingMoney == 0 ? View.GONE : View.VISIBLE);
            }
            return;
        }
        if (payWay.equals("0")) {
            // 现金支付
            submitCashPay();
        } else {
            // 商场支付
            submitMarketPay();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The answer to the one payment post, so a recreated screen need not post again.
        if (remainingMoney != null) {
            // Stored only once remainingMoney is set. If the screen is recreated before an answer
            // arrives, onCreate finds no key and returns without posting.
            outState.putDouble("remaining_money", remainingMoney);
            outState.putCharSequence("collection_info", infoView.getText());
        }
    }

    // 按返回键时跳转到 BillingActivity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same route as the back icon: BillingActivity, the pull animations, then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回
            BillingActivity.start(this, "CashNextCollectionActivity");
            overridePendingTransition(R.anim.pullup, R.anim.pulldown);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
