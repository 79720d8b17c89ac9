/*
 * Shows an order's total, paid and outstanding amounts and lets the user settle the rest through a
 * prepaid account, a rebate account, offline payment, Alipay or WeChat Pay. onCreate reads the
 * order number and amounts from the launching intent, builds the views and requests the account
 * list. The pay button then starts the flow for each checked option. Account payments first fetch
 * the user's info, then a password popup collects the password that accountPay sends with the
 * chosen account id. Every request signs its parameters into the URL through AppHelper and hands
 * the reply to a callback built with this activity, and final results arrive as ResultStatus
 * events on the UI thread.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class PayActivityTwo extends BaseActivity implements View.OnClickListener {
    /**
     * Progress overlay that every request method makes visible before sending. It is already
     * visible at start-up because loadAccounts runs straight after initViews.
     */
    View loadingView;
    // 预付款
    RelativeLayout prepaidLayout;
    private RadioButton prepaidRadio;
    TextView prepaidText;
    RelativeLayout rebateLayout;
    private RadioButton rebateRadio;
    TextView rebateText;
    private RadioButton offlineRadio;
    private RadioButton alipayRadio;
    private RadioButton wechatRadio;

    //支付类型（ 0：预付款，1：返点）
    private String selectedPayType;
    //支付account_id
    private String selectedAccountId;
    /**
     * Balance of the account chosen at pay time, copied in onClick from prepaidBalance or
     * rebateBalance.
     */
    String selectedBalance;
    /**
     * Account ids and balances for the two account options. A null balance makes onClick refuse
     * that option with the insufficient balance toast instead of continuing.
     */
    String prepaidAccountId;
    String rebateAccountId;
    String prepaidBalance;
    String rebateBalance;
    String orderSn;
    private String priceMoney;  //订单总额
    private String yifuMoney;   //已付
    String daifuMoney;   //待付
    // 订单号/订单总额/已付/待付
    private TextView orderSnText;
    private TextView priceText;
    private TextView yifuText;
    private TextView daifuText;

    LinearLayout bankPayLayout;
    LinearLayout creditPayLayout;
    PopupWindow passwordPopup;

    String userMobile;
    // 是否已设置支付密码（"1" 为已设置）
    String unusedValue;

    //微信支付
    com.b.a.b.g.a wxApi;
    String pendingToken;
    boolean isPaying;
    /**
     * The handler is built with this activity when the activity is constructed. The SuppressLint
     * silences the lint warning about a non-static handler that can outlive its activity.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new AlipayResultHandlerTwo(this);

    /**
     * Builds wxApi from the factory with this context and the id string, then passes the same id
     * string to it. onCreate calls this once, before any click can reach wxPay.
     */
    private void initWxApi() {
        wxApi = com.b.a.b.g.c.a(this, "wx2ddd1e5ac8be1c39", true);
        wxApi.a("wx2ddd1e5ac8be1c39");
    }

    /**
     * Passes the four values as string extras whose keys must match the ones onCreate reads back.
     * For example, "daifu_money" becomes daifuMoney and the outstanding amount label.
     */
    public static void start(Context context, String priceMoney, String yifuMoney, String daifuMoney, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, PayActivityTwo.class);
        intent.putExtra("price_money", priceMoney);
        intent.putExtra("yifu_money", yifuMoney);
        intent.putExtra("daifu_money", daifuMoney);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    /**
     * Looks up the views and hides the bank, credit, prepaid and rebate sections, so the account
     * options stay hidden until something shows them. It writes orderSn and the three amounts into
     * labels, so onCreate must assign them from the intent first. A missing extra appears as the
     * currency sign followed by "null", because string concatenation turns null into that text.
     */
    private void initViews() {
        bankPayLayout = (LinearLayout) super.findViewById(R.id.bank_pay_layout);
        bankPayLayout.setVisibility(View.GONE);
        creditPayLayout = (LinearLayout) super.findViewById(R.id.credit_pay_layout);
        creditPayLayout.setVisibility(View.GONE);

        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        ImageView ivLeft = (ImageView) super.findViewById(R.id.rl_back_public);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(this);

        TextView ivRight = (TextView) super.findViewById(R.id.tv_detail_two);
        ivRight.setVisibility(View.GONE);

        orderSnText = (TextView) super.findViewById(R.id.under_sn_text);
        priceText = (TextView) super.findViewById(R.id.price_money);
        yifuText = (TextView) super.findViewById(R.id.yifu_money);
        daifuText = (TextView) super.findViewById(R.id.daifu_money);

        prepaidLayout = (RelativeLayout) findViewById(R.id.prepaid_layout);
        prepaidLayout.setVisibility(View.GONE);
        prepaidRadio = (RadioButton) findViewById(R.id.prepaid_radio);
        prepaidText = (TextView) findViewById(R.id.prepaid_money);
        rebateLayout = (RelativeLayout) findViewById(R.id.rebate_layout);
        rebateLayout.setVisibility(View.GONE);
        rebateRadio = (RadioButton) findViewById(R.id.rebate_radio);
        rebateText = (TextView) findViewById(R.id.rebate_money);

        offlineRadio = (RadioButton) findViewById(R.id.offline_pay_radio);
        alipayRadio = (RadioButton) findViewById(R.id.alipay_radio);
        wechatRadio = (RadioButton) findViewById(R.id.wechat_pay_radio);

        TextView payButton = (TextView) findViewById(R.id.to_pay);
        payButton.setOnClickListener(this);

        orderSnText.setText(orderSn);
        priceText.setText("\u00a5" + priceMoney);
        yifuText.setText("\u00a5" + yifuMoney);
        daifuText.setText("\u00a5" + daifuMoney);
    }

    /**
     * EventBus delivers ResultStatus events here on the UI thread, because of the
     * onEventMainThread name, from registration in onCreate until onDestroy. Code 900 shows the
     * success toast, posts a ResultStatus with code 402, opens PaySuccessActivity and finishes
     * this screen. Codes 901 and 902 only show a toast, so the user stays here and can try again.
     * Any other code is ignored.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 900:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ResultStatus(402));
                startActivity(new Intent(this, PaySuccessActivity.class));
                finish();
                break;
            case 901:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            case 902:
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 账户支付
     */
    void accountPay(String password) {
        // Sends the chosen account id, the entered password and the order number.
        // selectedAccountId is only set in onClick, so this must come after a prepaid or rebate
        // selection. The same three values go both into the TreeMap that AppHelper signs into the
        // URL and into the form body, so a parameter added to one must be added to the other.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("account_id", selectedAccountId);
        paramMap.put("password", password);
        paramMap.put("order_sn", orderSn);
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "customer.pay.orderPay.accountPay", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .addParams("account_id", selectedAccountId)
                .addParams("password", password)
                .addParams("order_sn", orderSn)
                .build().execute(new PaySuccessCallback2(this));
    }

    /**
     * 加载账户
     */
    private void loadAccounts() {
        // The parameter map is empty, so the request carries only the signed user and method name.
        // AccountBalanceCallback receives the account list; onCreate runs this once.
        TreeMap<String, String> paramMap = new TreeMap<>();
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "customer.account.account.index", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .build().execute(new AccountBalanceCallback(this));
    }

    /**
     * Requests the is_pay_password and mobile fields, named both in the signed map and in the form
     * body. onClick calls this after recording an account choice, and onActivityResult calls it
     * again when a launched screen returns result code 0. PayPasswordCheckCallback2 handles the
     * reply.
     */
    private void loadUserInfo() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("fields", "is_pay_password,mobile");
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "customer.customer.customer.myInfo", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .addParams("fields", "is_pay_password,mobile")
                .build().execute(new PayPasswordCheckCallback2(this));
    }

    /**
     * Builds a full-width password popup at the bottom of base_list and opens the soft keyboard
     * for its input field. The title depends on selectedPayType, which must already be "0"
     * (prepaid) or "1" (rebate): any other non-null value keeps the layout's title text, and null
     * throws. The confirm button gets PayConfirmListener with the password field, and the forget
     * link gets ModifyPayPasswordListener.
     */
    final void showPasswordPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.content_password, null, false);
        ImageView ivPasswordClose = (ImageView) contentView.findViewById(R.id.iv_password_close);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title_jump_next);
        TextView forgetPwdText = (TextView) contentView.findViewById(R.id.forget_pay_password);
        TextView doPayText = (TextView) contentView.findViewById(R.id.do_pay);
        EditText password = (EditText) contentView.findViewById(R.id.et_pay_password);
        // The field takes focus before the keyboard toggle, so the keyboard opens for this field.
        password.requestFocus();
        InputMethodManager imm = (InputMethodManager) password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        View loadingView = contentView.findViewById(R.id.loadingView);
        // The final true makes the popup focusable, which the password field needs to receive key
        // input.
        passwordPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        passwordPopup.setTouchable(true);
        passwordPopup.setOutsideTouchable(true);
        passwordPopup.setFocusable(true);
        passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        ivPasswordClose.setOnClickListener(new DismissPopupListener(this));

        View parent = this.findViewById(R.id.base_list);
        passwordPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        forgetPwdText.setOnClickListener(new ModifyPayPasswordListener(this));
        if (selectedPayType.equals("0")) {
            tvTitle.setText("预付款支付");
        } else if (selectedPayType.equals("1")) {
            tvTitle.setText("返点支付");
        }

        // 执行支付
        doPayText.setOnClickListener(new PayConfirmListener(this, password));
        // 弹出时调暗窗口
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.7f;
        this.getWindow().setAttributes(params);

        // 监听是否隐藏popupwindow
        passwordPopup.setOnDismissListener(new PopupDismissListener2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only resultCode is checked; requestCode is ignored. The value 0 is
        // Activity.RESULT_CANCELED, which a started screen also returns when it sets no result, so
        // in that case the user info, including is_pay_password, is fetched again.
        switch (resultCode) {
            case 0:
                loadUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the offline payment details with an empty parameter map, so no order number is
     * sent. OfflineAccountCallback handles the reply.
     */
    private void offlinePay() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "customer.account.offlinePay.index", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .build().execute(new OfflineAccountCallback(this));
    }

    /**
     * Asks the server for the Alipay parameters for orderSn, sent both signed and in the form
     * body. AlipayParamsCallbackTwo receives the reply, and runAlipay is the entry point that
     * starts a payment from such a string.
     */
    private void alipay() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("order_sn", orderSn);
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "customer.pay.orderPay.alipay", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .addParams("order_sn", orderSn)
                .build().execute(new AlipayParamsCallbackTwo(this));
    }

    /**
     * Builds a second api instance with a null id, passes it the same id string used in initWxApi,
     * and returns true only when both a() and b() on it return true. The wxApi field is not
     * touched here.
     */
    private boolean isWxInstalled() {
        com.b.a.b.g.a wxApi2 = com.b.a.b.g.c.a(this, null);
        wxApi2.a("wx2ddd1e5ac8be1c39");
        return wxApi2.a() && wxApi2.b();
    }

    /**
     * Unlike the other requests, this one signs through buildSignedUrl with only the secret and
     * method name, without the username. WeChatPayCallback2 receives the reply for orderSn.
     */
    private void wxPay() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("order_sn", orderSn);
        String finalUrl = AppHelper.buildSignedUrl(paramMap, secret, "customer.pay.orderPay.appwxpay");
        OkHttpUtils
                .post()
                .url(finalUrl)
                .addParams("order_sn", orderSn)
                .build().execute(new WeChatPayCallback2(this));
    }

    // 支付宝
    public void runAlipay(String payInfo) {
        // Runs AlipayPayTaskTwo on a new thread, so its work with payInfo stays off the UI thread.
        // Each call starts a separate thread.
        AlipayPayTaskTwo alipay = new AlipayPayTaskTwo(this, payInfo);
        Thread payThread = new Thread(alipay);
        payThread.start();
    }

    @Override
    public void onClick(View v) {
        // The back arrow finishes the screen. For the pay button, each option is tested with its
        // own if rather than else-if, so every checked radio button starts its own flow, in the
        // order prepaid, rebate, offline, Alipay, WeChat.
        switch (v.getId()) {
            case R.id.rl_back_public:
                finish();
                break;
            case R.id.to_pay:
                // For an account option, a null balance only shows the toast. Otherwise the
                // account id, balance and type ("0" prepaid, "1" rebate) are recorded before
                // loadUserInfo, because showPasswordPopup and accountPay read them later.
                if (prepaidRadio.isChecked()) {
                    if (prepaidBalance == null) {
                        Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedAccountId = prepaidAccountId;
                        selectedBalance = prepaidBalance;
                        selectedPayType = "0";
                        // 判断是否设置密码
                        loadUserInfo();
                    }
                }

                if (rebateRadio.isChecked()) {
                    if (rebateBalance == null) {
                        Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedAccountId = rebateAccountId;
                        selectedBalance = rebateBalance;
                        selectedPayType = "1";
                        loadUserInfo();
                    }
                }
                // 线下支付
                if (offlineRadio.isChecked()) {
                    offlinePay();
                }

                // 支付宝
                if (alipayRadio.isChecked()) {
                    alipay();
                }

                // 微信
                if (wechatRadio.isChecked()) {
                    // WeChat Pay is only requested when isWxInstalled returns true. Otherwise a
                    // toast asks the user to install WeChat and no request is sent.
                    boolean bSupportWxPay = isWxInstalled();
                    if (bSupportWxPay) {
                        wxPay();
                    } else {
                        Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus before any request is sent, so no result event is missed. The
        // extras are read before initViews because initViews writes them into the labels, and
        // loadAccounts runs last, once loadingView exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_two);
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");

        priceMoney = getIntent().getStringExtra("price_money");
        yifuMoney = getIntent().getStringExtra("yifu_money");
        daifuMoney = getIntent().getStringExtra("daifu_money");
        initWxApi();
        initViews();
        loadAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops holding and calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
