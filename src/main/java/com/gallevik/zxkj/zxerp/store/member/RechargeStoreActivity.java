/*
 * Lets staff choose or type a recharge amount for the member given as userId, pick a payment
 * method, and submit a recharge application. The four preset amount views behave as a
 * single-choice toggle group: their state lives in the selected flags, the chosen value lives in
 * payMoney, and updateAmountSelection repaints all four from the flags. Confirming prefers a
 * non-empty, non-zero amount typed into amountInput over the preset choice, then shows the payment
 * popup. That popup is built on the first confirm and reused afterwards. Tapping a method sets
 * payType and calls applyRecharge, while applyCardRecharge instead posts userId with cardCode.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

/**
 * 充值
 */
public class RechargeStoreActivity extends BaseActivity implements OnClickListener {

    String tag = "RechargeStoreActivity";
    private TextView amount100Text, amount500Text, amount1000Text, amount5000Text;
    private EditText amountInput;
    /**
     * At most one flag is true at a time. Selecting a preset clears the other three, and tapping
     * the selected one again clears it as well.
     */
    private boolean selected100 = false, selected500 = false, selected1000 = false, selected5000 = false;
    EditText rechargeInput;
    PopupWindow inputPopup;
    private RelativeLayout bottomLayout;
    FrameLayout maskLayout;
    View loadingView;

    String userId, cardCode;
    /**
     * Stays -1 until a method is tapped. Values 0 to 3 are assigned by the wx, ali, cash and
     * filltopay cases in onClick.
     */
    int payType = -1;
    /**
     * Sent as pay_money. It starts empty and holds either a preset such as 100 or the confirmed
     * text from amountInput. An empty string or exactly 0 counts as no amount.
     */
    String payMoney = "";
    /**
     * Built once by showPayMethodPopup and shown again on later confirms.
     */
    private PopupWindow payMethodPopup;


    /**
     * Opens this screen for one member; both apply requests send this userId.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent();
        starter.putExtra("userId", userId);
        starter.setClass(context, RechargeStoreActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_store);
        userId = getIntent().getStringExtra("userId");
        initViews();
    }

    private void initViews() {
        maskLayout = (FrameLayout) findViewById(R.id.mask_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        loadingView = findViewById(R.id.progress_layout);
        findViewById(R.id.iv_back).setOnClickListener(this);
        amountInput = (EditText) findViewById(R.id.amount_input);
        findViewById(R.id.more_amount_text).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        amount100Text = (TextView) findViewById(R.id.amount_100);
        amount100Text.setOnClickListener(this);
        amount500Text = (TextView) findViewById(R.id.amount_500);
        amount500Text.setOnClickListener(this);
        amount1000Text = (TextView) findViewById(R.id.amount_1000);
        amount1000Text.setOnClickListener(this);
        amount5000Text = (TextView) findViewById(R.id.amount_5000);
        amount5000Text.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //finish
                finish();
                break;
            case R.id.more_amount_text:
                //输入其他充值金额
                InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the amount popup opens.
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                showInputPopup();
                break;
            case R.id.tv_confirm:
                // The keyboard is hidden before the amounts are read and the popup is shown.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                String other = amountInput.getText().toString();
                // Example: typed 250 wins even if 500 was selected; all preset flags are cleared,
                // their circles turn gray, and payMoney becomes 250. An empty field or exactly 0
                // falls through to the preset check. Only the exact text 0 is rejected, so 00
                // passes.
                if (other.length() > 0 && !other.equals("0")) {
                    selected100 = false;
                    selected500 = false;
                    selected1000 = false;
                    selected5000 = false;
                    updateAmountSelection();
                    payMoney = other;
                    // The first confirm builds the popup; later confirms only show it again.
                    if (payMethodPopup != null) {
                        payMethodPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                    } else {
                        showPayMethodPopup();
                        payMethodPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                    }
                } else if (payMoney.length() > 0 && !payMoney.equals("0")) {
                    if (payMethodPopup != null) {
                        payMethodPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                    } else {
                        showPayMethodPopup();
                        payMethodPopup.showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    Toast.makeText(RechargeStoreActivity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.amount_100:
                // Example: tapping 100 then 500 leaves only selected500 true, with payMoney set to
                // 500. Tapping 500 again leaves every flag false and payMoney empty, so confirm
                // would then show the toast.
                if (selected100) {
                    selected100 = false;
                    payMoney = "";
                } else {
                    selected100 = true;
                    selected500 = false;
                    selected1000 = false;
                    selected5000 = false;
                    payMoney = "100";
                }
                updateAmountSelection();
                break;
            case R.id.amount_500:
                if (selected500) {
                    selected500 = false;
                    payMoney = "";
                } else {
                    selected100 = false;
                    selected500 = true;
                    selected1000 = false;
                    selected5000 = false;
                    payMoney = "500";
                }
                updateAmountSelection();
                break;
            case R.id.amount_1000:
                if (selected1000) {
                    selected1000 = false;
                    payMoney = "";
                } else {
                    selected100 = false;
                    selected500 = false;
                    selected1000 = true;
                    selected5000 = false;
                    payMoney = "1000";
                }
                updateAmountSelection();
                break;
            case R.id.amount_5000:
                if (selected5000) {
                    selected5000 = false;
                    payMoney = "";
                } else {
                    selected100 = false;
                    selected500 = false;
                    selected1000 = false;
                    selected5000 = true;
                    payMoney = "5000";
                }
                updateAmountSelection();
                break;
            // These cases come from views inside the payment popup, which registers this activity
            // as their listener. Each one dismisses the popup, records payType and submits the
            // application.
            case R.id.tv_wx_pay:
                //微信支付
                payMethodPopup.dismiss();
                payType = 0;
                applyRecharge();
                break;
            case R.id.tv_ali_pay:
                //支付宝支付
                payMethodPopup.dismiss();
                payType = 1;
                applyRecharge();
                break;
            case R.id.tv_cash_pay:
                //现金支付
                payMethodPopup.dismiss();
                payType = 2;
                applyRecharge();
                break;
            case R.id.tv_filltopay_pay:
                payMethodPopup.dismiss();
                payType = 3;
                applyRecharge();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new focusable popup on every call, toggles the keyboard for rechargeInput, and
     * anchors the popup at the bottom of bottom_layout. Dismiss, close and submit are handled by
     * separate listener classes that each receive this activity.
     */
    private void showInputPopup() {
        View inputView = getLayoutInflater().inflate(R.layout.popup_input_amount, null, false);
        ImageView close = (ImageView) inputView.findViewById(R.id.iv_close);
        TextView submitInput = (TextView) inputView.findViewById(R.id.submit_input);
        rechargeInput = (EditText) inputView.findViewById(R.id.recharge_input);
        InputMethodManager inputManager = (InputMethodManager) rechargeInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        rechargeInput.requestFocus();
        inputPopup = new PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        inputPopup.setTouchable(true);
        inputPopup.setOutsideTouchable(true);
        inputPopup.setFocusable(true);
        // The second setSoftInputMode call replaces this value, so the popup ends up with
        // adjust-resize.
        inputPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        inputPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable lets outside touches dismiss the popup. This one is built from a
        // null bitmap and draws nothing.
        inputPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        inputPopup.showAtLocation((View) findViewById(R.id.bottom_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Window alpha drops to 0.7 while the popup is open. Restoring it is left to
        // RechargeStoreDismissListener, which is attached below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();  //创建界面变暗的效果
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        inputPopup.setOnDismissListener(new RechargeStoreDismissListener(this));
        close.setOnClickListener(new RechargeStoreCloseClickListener(this));
        submitInput.setOnClickListener(new RechargeStoreSubmitClickListener(this));
    }

    /**
     * Inflates the payment-method layout and routes the wx, ali, cash and filltopay clicks to
     * onClick. The receivables option is hidden and has no matching case there. maskLayout becomes
     * visible while the popup is built.
     */
    private void showPayMethodPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_method, null, false);
        LinearLayout wxPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_wx_pay);
        wxPayLayout.setOnClickListener(this);
        LinearLayout aliPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_ali_pay);
        aliPayLayout.setOnClickListener(this);
        LinearLayout cashPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_cash_pay);
        cashPayLayout.setOnClickListener(this);
        LinearLayout receivablesLayout = (LinearLayout) contentView.findViewById(R.id.tv_receivables);
        receivablesLayout.setVisibility(View.GONE);   //隐藏刷卡支付
        receivablesLayout.setOnClickListener(this);
        LinearLayout filltoPayLayout = (LinearLayout) contentView.findViewById(R.id.tv_filltopay_pay);
        filltoPayLayout.setOnClickListener(this);
        payMethodPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payMethodPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        payMethodPopup.setOutsideTouchable(true);
        payMethodPopup.setTouchable(true);
        payMethodPopup.setAnimationStyle(R.style.BottomPopupAnimation);
        maskLayout.setVisibility(View.VISIBLE);
        payMethodPopup.setOnDismissListener(new RechargeStorePopupDismissListener(this));
    }


    /*申请充值*/
    private void applyRecharge() {
        // Shows the loading view, then signs user_id and pay_money into the apply URL and posts
        // the same pair as form fields. payType is not part of the request and stays on the
        // activity. RechargeStoreApplyCallback handles the reply.
        loadingView.setVisibility(View.VISIBLE);
        Log.d("user_id", userId);
        Log.d("pay_money", payMoney);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("pay_money", payMoney);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.shop.userAccountRecharge.apply", token);

        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", userId)
                .addParams("pay_money", payMoney)
                .build()
                .execute(new RechargeStoreApplyCallback(this));
    }


    /**
     * Repaints the four preset circles from the flags: green for the selected one, gray for the
     * rest. It runs after every flag change, so the views match the state.
     */
    private void updateAmountSelection() {
        if (selected100) {
            amount100Text.setBackgroundResource(R.drawable.image_view_green_circle);
        } else {
            amount100Text.setBackgroundResource(R.drawable.image_view_gray_circle);
        }

        if (selected500) {
            amount500Text.setBackgroundResource(R.drawable.image_view_green_circle);
        } else {
            amount500Text.setBackgroundResource(R.drawable.image_view_gray_circle);
        }

        if (selected1000) {
            amount1000Text.setBackgroundResource(R.drawable.image_view_green_circle);
        } else {
            amount1000Text.setBackgroundResource(R.drawable.image_view_gray_circle);
        }

        if (selected5000) {
            amount5000Text.setBackgroundResource(R.drawable.image_view_green_circle);
        } else {
            amount5000Text.setBackgroundResource(R.drawable.image_view_gray_circle);
        }
    }

    /*会员卡充值*/
    public void applyCardRecharge() {
        // Posts user_id with cardCode to the card recharge method, signing the same pair into the
        // URL. cardCode must be set before the call, and RechargeStoreCreditCallback handles the
        // reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("card_code", cardCode);

        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.shop.recharge.apply", token);

        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", userId)
                .addParams("card_code", cardCode)
                .build()
                .execute(new RechargeStoreCreditCallback(this));
    }
}
