/*
 * A failed-payment screen for an order that lets the clerk pay again, return to the bill list or
 * leave for the store home. The pay button opens a popup of payment ways, built on first use and
 * reused. Each option closes the popup and starts a collection screen for the full order total.
 * Hardware back is swallowed, so the screen is left only through its buttons.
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

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.member.MemberBalanceTwoActivity;

public class StoreFailReceiptActivity extends BaseActivity implements View.OnClickListener {

    private PopupWindow payPopup;
    /**
     * Dim overlay behind the popup, made visible when the popup is built.
     */
    FrameLayout dimLayout;

    private String orderSn;
    private String totalPrice;

    private RelativeLayout rootLayout;

    /**
     * Must run before any click, since rootLayout and dimLayout are used when the popup opens.
     */
    private void initViews() {
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        TextView revokeButton = (TextView) findViewById(R.id.tv_revoke);
        revokeButton.setOnClickListener(this);

        TextView backToListView = (TextView) findViewById(R.id.tv_back_to_list);
        backToListView.setOnClickListener(this);

        TextView receiptButton = (TextView) findViewById(R.id.tv_pay);
        receiptButton.setOnClickListener(this);

        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        dimLayout = (FrameLayout) findViewById(R.id.fl_dim);
    }

    /**
     * order_sn and total_price are read back in onCreate, and the total goes on unchanged to every
     * payment screen.
     */
    public static void start(Context context, String orderSn, String totalPrice) {
        Intent intent = new Intent();
        intent.setClass(context, StoreFailReceiptActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("total_price", totalPrice);
        context.startActivity(intent);
    }

    private void createPayPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_pay, null, false);
        LinearLayout wechat = (LinearLayout) popupView.findViewById(R.id.ll_wechat);
        wechat.setOnClickListener(this);
        LinearLayout ali = (LinearLayout) popupView.findViewById(R.id.ll_ali);
        ali.setOnClickListener(this);
        LinearLayout cash = (LinearLayout) popupView.findViewById(R.id.ll_cash);
        cash.setOnClickListener(this);
        LinearLayout memberPay = (LinearLayout) popupView.findViewById(R.id.ll_account_deduction);
        memberPay.setOnClickListener(this);
        LinearLayout cash2 = (LinearLayout) popupView.findViewById(R.id.ll_cash2);
        cash2.setOnClickListener(this);
        LinearLayout pos = (LinearLayout) popupView.findViewById(R.id.ll_pos);
        pos.setOnClickListener(this);

        // Focusable, full width and as tall as its content; the transparent background with
        // outside touch lets a tap outside close it.
        payPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        payPopup.setOutsideTouchable(true);
        payPopup.setTouchable(true);
        payPopup.setAnimationStyle(R.style.Animation3);

        dimLayout.setVisibility(View.VISIBLE);

        // The dismiss listener receives this activity.
        payPopup.setOnDismissListener(new FailReceiptDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon only finishes, while the other two exits start a screen first and play
            // the pull animations.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_revoke:
                StoreActivity.start(this);
                overridePendingTransition(R.anim.pullup, R.anim.pulldown);
                finish();
                break;
            case R.id.tv_back_to_list:
                BillingActivity.start(this, "StoreFailReceiptActivity");
                overridePendingTransition(R.anim.pullup, R.anim.pulldown);
                finish();
                break;
            case R.id.tv_pay:
                // The popup is created at the first tap and kept in payPopup for later taps.
                if (payPopup != null) {
                    payPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                } else {
                    createPayPopup();
                    payPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_wechat:
                payPopup.dismiss();
                // Each option sends the full total as received, not a remaining amount.
                WeChatCollectionActivity.start(this, totalPrice, orderSn);
                break;
            case R.id.ll_ali:
                payPopup.dismiss();
                AliPayCollectionActivity.start(this, totalPrice, orderSn);
                break;
            case R.id.ll_cash:
                payPopup.dismiss();
                // payWay "0" opens cash collection and "1" mall collection, both on
                // CashCollectionActivity.
                CashCollectionActivity.start(this, orderSn, totalPrice, "0");
                break;
            case R.id.ll_cash2:
                payPopup.dismiss();
                CashCollectionActivity.start(this, orderSn, totalPrice, "1");
                break;
            case R.id.ll_pos:
                payPopup.dismiss();
                PosCollectionActivity.start(this, totalPrice, orderSn);
                break;
            case R.id.ll_account_deduction:
                payPopup.dismiss();
                // MemberBalanceTwoActivity takes the order number first, then the total.
                MemberBalanceTwoActivity.start(this, orderSn, totalPrice);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_fail_receipt);

        orderSn = getIntent().getStringExtra("order_sn");
        totalPrice = getIntent().getStringExtra("total_price");

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed with no action, so only the on-screen buttons leave this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

}
