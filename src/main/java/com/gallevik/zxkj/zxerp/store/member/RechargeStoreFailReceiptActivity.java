/*
 * Shows that a recharge payment failed and offers two paths: go back to the store screen, or retry
 * with another payment method. The order number and total price from the launching intent are
 * passed unchanged to whichever payment screen is picked from a bottom popup. The popup is built
 * on first use and reused, and the change-method option is hidden on this screen.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.store.StoreActivity;

/**
 * 订单支付失败
 */
public class RechargeStoreFailReceiptActivity extends BaseActivity implements OnClickListener {

    /**
     * Stays null until pay now is first tapped. The method cases in onClick can dismiss it
     * directly because their views live inside it.
     */
    private PopupWindow payPopup;
    FrameLayout maskLayout;
    private RelativeLayout bottomLayout;
    private String orderSn, totalPrice;

    /**
     * Launches this screen; both extras are forwarded to the payment screens opened from it.
     */
    public static void start(Context context, String orderSn, String totalPrice) {
        Intent starter = new Intent();
        starter.setClass(context, RechargeStoreFailReceiptActivity.class);
        starter.putExtra("order_sn", orderSn);
        starter.putExtra("total_price", totalPrice);
        context.startActivity(starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_store_fail_receipt);
        orderSn = getIntent().getStringExtra("order_sn");
        totalPrice = getIntent().getStringExtra("total_price");
        initViews();
    }

    private void initViews() {
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_change_pay_method).setVisibility(View.GONE);
        findViewById(R.id.tv_pay_now).setOnClickListener(this);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        maskLayout = (FrameLayout) findViewById(R.id.mask_layout);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm:
                // Opens StoreActivity with the up-in/down-out transition, then finishes so this
                // screen does not stay in the back stack.
                StoreActivity.start(this);
                overridePendingTransition(R.anim.up_in, R.anim.down_out);
                finish();
                break;

            case R.id.tv_pay_now:
                // The popup is built on the first tap only; later taps show the same instance.
                if (payPopup != null) {
                    payPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                } else {
                    initPayPopup();
                    payPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.tv_wx_pay:
                // Each method closes the popup and starts its payment screen with the same order
                // and price. This screen is not finished and remains behind it.
                payPopup.dismiss();
                RechargeWeChatActivity.start(this,orderSn,totalPrice);
                break;

            case R.id.tv_ali_pay:
                payPopup.dismiss();
                RechargeAliPayActivity.start(this,orderSn,totalPrice);
                break;

            case R.id.tv_cash_pay:
                //现金支付
                payPopup.dismiss();
                RechargeCashActivity.start(this,orderSn,totalPrice);
                break;
        }
    }

    /**
     * Only the wx, ali and cash options get this activity as their click listener. The receivables
     * option is hidden. maskLayout becomes visible when the popup is built, and
     * RechargeStoreFailDismissListener is attached for dismissal.
     */
    private void initPayPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_method, null, false);
        LinearLayout wxPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_wx_pay);
        wxPayLayout.setOnClickListener(this);
        LinearLayout aliPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_ali_pay);
        aliPayLayout.setOnClickListener(this);
        LinearLayout cashPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_cash_pay);
        cashPayLayout.setOnClickListener(this);
        LinearLayout receivablesLayout = (LinearLayout) contentView.findViewById(R.id.tv_receivables);
        receivablesLayout.setVisibility(View.GONE);
        payPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        payPopup.setOutsideTouchable(true);
        payPopup.setTouchable(true);
        payPopup.setAnimationStyle(R.style.BottomPopupAnimation);
        maskLayout.setVisibility(View.VISIBLE);
        payPopup.setOnDismissListener(new RechargeStoreFailDismissListener(this));
    }
}
