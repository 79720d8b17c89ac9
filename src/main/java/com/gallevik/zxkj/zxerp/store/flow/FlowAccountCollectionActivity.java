/*
 * Collects the rest of an order's payment after a member-balance charge. onCreate reads the order
 * number, paying member and amount from the intent, builds the views and sends the balance payment
 * at once. ShopBalancePayCallback answers that request, and until needPayMoney is set,
 * remainingMoney falls back to the full amount. The pay button then either reports the order as
 * paid or opens a payment-method popup, where each method starts its own collection screen with
 * the amount that remains.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 订单补收款：用会员余额支付，余额不足时剩下的金额再选其它收款方式。
 */
public class FlowAccountCollectionActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "FlowAccountCollectionActivity";

    private String orderSn;
    /**
     * 付款会员的 user_id
     */
    private String memberId;
    /**
     * 要用余额支付的金额
     */
    String balance;
    /**
     * 余额支付后还需支付的金额，"0" 为已付清；余额支付的回复到来之前为 null
     */
    String needPayMoney;

    View loadingView;
    View resultLayout;
    TextView balanceText;
    TextView payButton;
    /**
     * 付款方式弹窗后面的遮罩，弹窗关闭时由 CollectionDismissListener 隐藏
     */
    View collectionView;
    private View anchorLayout;
    private PopupWindow paymentPopup;

    /**
     * The member's id travels as "user_id" and the amount as "total_price"; onCreate reads them
     * back under the same keys into memberId and balance.
     */
    public static void start(Context context, String orderSn, String userId, String totalPrice) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("user_id", userId);
        intent.putExtra("total_price", totalPrice);
        intent.setClass(context, FlowAccountCollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * The result stays hidden and the loading view shown until the balance payment answers.
     */
    private void initViews() {
        anchorLayout = findViewById(R.id.flow_account_root);
        collectionView = findViewById(R.id.flow_account_overlay);
        resultLayout = findViewById(R.id.flow_account_result);
        resultLayout.setVisibility(View.GONE);
        loadingView = findViewById(R.id.flow_account_loading);
        loadingView.setVisibility(View.VISIBLE);

        findViewById(R.id.flow_account_back).setOnClickListener(this);
        findViewById(R.id.flow_account_confirm).setOnClickListener(this);
        payButton = (TextView) findViewById(R.id.flow_account_pay);
        payButton.setOnClickListener(this);

        TextView totalPriceText = (TextView) findViewById(R.id.flow_account_total);
        // The header shows balance, which holds the total_price extra, before any reply has
        // arrived.
        totalPriceText.setText("¥" + balance);
        balanceText = (TextView) findViewById(R.id.flow_account_need_pay);
    }

    /**
     * 余额支付；签名参数和提交参数必须一致
     */
    private void requestAccountPay() {
        // memberId, not the signed-in userId, is sent as user_id; userId and token only go to the
        // signature builder.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("balance", balance);
        params.put("user_id", memberId);
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.pay.accountPay", token);
        OkHttpUtils.post().url(url)
                .addParams("balance", balance)
                .addParams("user_id", memberId)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new ShopBalancePayCallback(this));
    }

    /**
     * Built on the first pay tap and reused afterwards.
     */
    private void showPaymentPopup() {
        // Only builds and configures the popup without displaying it; the pay branch of onClick
        // calls showAtLocation right after. The content is inflated with no parent, so the popup's
        // own width and height set its size.
        View popupContentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_payment, null, false);
        // All six method rows route their taps to this activity's onClick.
        popupContentView.findViewById(R.id.wechat_pay_layout).setOnClickListener(this);
        popupContentView.findViewById(R.id.alipay_layout).setOnClickListener(this);
        popupContentView.findViewById(R.id.cash_pay_layout).setOnClickListener(this);
        popupContentView.findViewById(R.id.unionpay_layout).setOnClickListener(this);
        popupContentView.findViewById(R.id.marketpay_layout).setOnClickListener(this);
        popupContentView.findViewById(R.id.member_balance_layout).setOnClickListener(this);
        // The last argument makes the popup focusable, so it takes input while shown.
        paymentPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside close the
        // popup, which runs the dismiss listener.
        paymentPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        paymentPopup.setOutsideTouchable(true);
        paymentPopup.setTouchable(true);
        paymentPopup.setAnimationStyle(R.style.PopupWindowAnimation);
        paymentPopup.setOnDismissListener(new CollectionDismissListener(this));
    }

    /**
     * 还需支付的金额；余额支付失败时仍是全部金额
     */
    private String remainingMoney() {
        // For example, balance "100" with a reply that sets needPayMoney to "30" gives "30";
        // before any reply it gives "100".
        return needPayMoney != null ? needPayMoney : balance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_account_back:
                finish();
                break;
            case R.id.flow_account_confirm:
                // Confirm opens the receipt page without closing this activity.
                FlowStoreSuccessfulReceiptActivity.start(this, orderSn);
                break;
            case R.id.flow_account_pay:
                // Only the exact string "0" counts as paid.
                if (remainingMoney().equals("0")) {
                    Toast.makeText(this, "支付已完成", Toast.LENGTH_SHORT).show();
                } else {
                    // The popup exists only after this branch has run, so the method rows below
                    // can only be tapped after that.
                    if (paymentPopup == null) {
                        showPaymentPopup();
                    }
                    collectionView.setVisibility(View.VISIBLE);
                    paymentPopup.showAtLocation(anchorLayout, Gravity.BOTTOM, 0, 0);
                }
                break;
            // Each method collects what is still owed, not the original total.
            case R.id.wechat_pay_layout:
                paymentPopup.dismiss();
                FlowWeChatCollectionActivity.start(this, remainingMoney(), orderSn);
                break;
            case R.id.alipay_layout:
                paymentPopup.dismiss();
                FlowAliPayCollectionActivity.start(this, remainingMoney(), orderSn);
                break;
            case R.id.cash_pay_layout:
                paymentPopup.dismiss();
                // Cash and the market option open the same screen, told apart by the last argument
                // "0" or "1".
                FlowCashCollectionActivity.start(this, orderSn, remainingMoney(), "0");
                break;
            case R.id.unionpay_layout:
                paymentPopup.dismiss();
                FlowPosCollectionActivity.start(this, remainingMoney(), orderSn);
                break;
            case R.id.marketpay_layout:
                paymentPopup.dismiss();
                FlowCashCollectionActivity.start(this, orderSn, remainingMoney(), "1");
                break;
            case R.id.member_balance_layout:
                paymentPopup.dismiss();
                FlowMemberBalanceTwoActivity.start(this, orderSn, remainingMoney());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_account_collection);
        orderSn = getIntent().getStringExtra("order_sn");
        memberId = getIntent().getStringExtra("user_id");
        // The total_price extra becomes balance, the amount charged to the member's balance.
        balance = getIntent().getStringExtra("total_price");
        // Views must exist before the request, because its callback fills them.
        initViews();
        requestAccountPay();
    }
}
