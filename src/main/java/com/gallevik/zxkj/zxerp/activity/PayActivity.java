/*
 * Lets the user pay an order from a prepaid account, a cashback account, offline, by Alipay or by
 * WeChat. onCreate reads the amounts, order number and position from the Intent, registers with
 * EventBus, prepares the WeChat API, builds the views with the loading view shown and requests the
 * account list. The pay button checks each radio in turn. The two account options record the
 * chosen account and balance, set payType to "0" or "1" and request the customer's pay password
 * state; the other three post their own server requests. Payment outcomes arrive as ResultStatus
 * events on the main thread, where code 900 opens the success page and finishes.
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
import android.view.KeyEvent;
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

/**
 * 支付
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    String orderSn;
    /**
     * prepaidAmount, cashbackAmount and offlineAmount hold the price_money, yifu_money and
     * daifu_money extras. initViews prefixes each with ¥, so a missing extra shows as "¥null".
     */
    private String prepaidAmount;
    private String cashbackAmount;
    String offlineAmount;

    private TextView orderAmountText;
    private TextView prepaidAmountText;
    private TextView cashbackAmountText;
    private TextView offlineAmountText;

    RelativeLayout offlineLayout;

    private RadioButton prepaidRadio;//预付款
    private RadioButton cashbackRadio;//返点
    private RadioButton offlineRadio;//线下
    private RadioButton alipayRadio;
    private RadioButton wxRadio;

    TextView prepaidAccountText;
    TextView cashbackAccountText;

    /**
     * No method in this class assigns these. onClick treats a null value as insufficient balance
     * and shows a toast instead of paying.
     */
    String prepaidAvailable;
    String cashbackAvailable;

    RelativeLayout cashbackCardLayout;


    private int position;

    PopupWindow passwordPopup;
    View loadingView;

    LinearLayout balanceLayout;
    LinearLayout cashbackLayout;

    /**
     * Copied from the prepaid or cashback fields when the pay button is pressed, before
     * loadCustomerInfo is called.
     */
    String selectedAccountId;
    String selectedBalance;

    String prepaidAccountId;
    String cashbackAccountId;

    String cashbackBalance;
    String prepaidBalance;


    /**
     * Set to "0" for prepaid or "1" for cashback in onClick. showPasswordPopup calls equals on it
     * to pick the title, so it must be set before the popup opens.
     */
    private String payType;
    boolean passwordRequired;

    com.b.a.b.g.a wxApi;

    /**
     * The handler is created with this activity as a field initializer, so it exists before
     * onCreate runs.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new AlipayResultHandler(this);


    private void registerWxApi() {
        wxApi = com.b.a.b.g.c.a(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.a("YOUR_WECHAT_APP_ID");
    }

    public static void start(Context context, String priceMoney, String yifuMoney, String daifuMoney, String orderSn, int position) {
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        intent.putExtra("price_money", priceMoney);
        intent.putExtra("yifu_money", yifuMoney);
        intent.putExtra("daifu_money", daifuMoney);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Posts the chosen account id, the typed password and the order number, with the loading view
     * already shown. The URL map and the form body carry the same three values and must change
     * together. The reply goes to PaySuccessCallback.
     */
    final void accountPay(String password, String pId) {
        // 显示加载视图
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account_id", pId);
        params.put("password", password);
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrl(params, signKey, "customer.pay.orderPay.accountPay", signToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("account_id", pId)
                .addParams("password", password)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new PaySuccessCallback(this));
    }


    /**
     * Every view used later in onClick is looked up here, so this must run after setContentView.
     * The loading view starts visible, and no method in this class hides it.
     */
    private void initViews() {
        balanceLayout = (LinearLayout) findViewById(R.id.balance_layout);
        balanceLayout.setVisibility(View.GONE);

        cashbackLayout = (LinearLayout) findViewById(R.id.cashback_layout);
        cashbackLayout.setVisibility(View.GONE);

        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);

        TextView closeText = (TextView) findViewById(R.id.close_page_text);
        closeText.setVisibility(View.VISIBLE);
        closeText.setOnClickListener(this);

        orderAmountText = (TextView) findViewById(R.id.pay_total_text);
        prepaidAmountText = (TextView) findViewById(R.id.prepaid_amount_text);
        cashbackAmountText = (TextView) findViewById(R.id.cashback_amount_text);
        offlineAmountText = (TextView) findViewById(R.id.offline_amount_text);
        offlineLayout = (RelativeLayout) findViewById(R.id.offline_layout);

        offlineLayout.setVisibility(View.GONE);

        prepaidRadio = (RadioButton) findViewById(R.id.prepaid_radio);
        prepaidAccountText = (TextView) findViewById(R.id.prepaid_account_text);

        cashbackCardLayout = (RelativeLayout) findViewById(R.id.cashback_card_layout);
        cashbackCardLayout.setVisibility(View.GONE);

        cashbackRadio = (RadioButton) findViewById(R.id.cashback_radio);
        cashbackAccountText = (TextView) findViewById(R.id.cashback_account_text);

        offlineRadio = (RadioButton) findViewById(R.id.offline_radio);

        alipayRadio = (RadioButton) findViewById(R.id.alipay_radio);
        wxRadio = (RadioButton) findViewById(R.id.wx_radio);

        TextView payButton = (TextView) findViewById(R.id.pay_button);
        payButton.setOnClickListener(this);

        // pay_total_text receives the order number, not an amount.
        orderAmountText.setText(orderSn);
        prepaidAmountText.setText("¥" + prepaidAmount);
        cashbackAmountText.setText("¥" + cashbackAmount);
        offlineAmountText.setText("¥" + offlineAmount);
    }

    /**
     * The parameter map is empty, so the only request data is what AppHelper.buildSignedUrl puts
     * into the URL. AccountMoneyCallback handles the reply.
     */
    private void loadAccountInfo() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrl(params, signKey, "customer.account.account.index", signToken);

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new AccountMoneyCallback(this));
    }

    /**
     * Asks only for the is_pay_password and mobile fields, listing them both in the URL map and in
     * the form body. PayPasswordCheckCallback handles the reply. Called from the pay button and
     * again from onActivityResult.
     */
    private void loadCustomerInfo() {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("fields", "is_pay_password,mobile");
        String url = AppHelper.buildSignedUrl(params, signKey, "customer.customer.customer.myInfo", signToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("fields", "is_pay_password,mobile")
                .build()
                .execute(new PayPasswordCheckCallback(this));
    }


    /**
     * Builds the password popup each time it is called and stores it in passwordPopup. Cancel,
     * reset-password and confirm each get their own listener; the confirm listener also receives
     * the password field so it can read the input.
     */
    final void showPasswordPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_password, null, false);
        final TextView titleText = (TextView) view.findViewById(R.id.pay_method_text);//标题
        ImageView cancelPopupButton = (ImageView) view.findViewById(R.id.cancel_popup_button);
        TextView payConfirmButton = (TextView) view.findViewById(R.id.pay_confirm_button);
        TextView resetPasswordText = (TextView) view.findViewById(R.id.reset_password_text);
        final EditText passwordEdit = (EditText) view.findViewById(R.id.password_edit);

        InputMethodManager imm = (InputMethodManager) passwordEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED brings up the keyboard and focuses the password field before the popup is
        // shown.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        passwordEdit.requestFocus();

        passwordPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        passwordPopup.setTouchable(true);
        passwordPopup.setOutsideTouchable(true);
        passwordPopup.setFocusable(true);
        passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode replaces the earlier mode, so SOFT_INPUT_ADJUST_RESIZE is the one in
        // effect.
        passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));//点击外面关闭
        cancelPopupButton.setOnClickListener(new DismissPopupClickListener(PayActivity.this));
        resetPasswordText.setOnClickListener(new ModifyPayPasswordClickListener(PayActivity.this));

        // Only "0" and "1" change the title. Any other value keeps the title from popup_password.
        if (payType.equals("0")) {
            titleText.setText("预付款支付");
        } else if (payType.equals("1")) {
            titleText.setText("返点支付");
        }
        // Anchored at the bottom centre of home_tab_layout with no offset.
        passwordPopup.showAtLocation((View) findViewById(R.id.home_tab_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        payConfirmButton.setOnClickListener(new PayConfirmClickListener(this, passwordEdit));

        // Dims the activity window to 70% opacity while the popup is open. The dismiss listener is
        // attached after the dim is applied.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        passwordPopup.setOnDismissListener(new PopupDismissListener(this));
    }


    /**
     * Requests the offline payment account index with an empty parameter map.
     * OfflinePayAccountCallback2 handles the reply.
     */
    private void offlinePay() {
        // 显示加载视图
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrl(params, signKey, "customer.account.offlinePay.index", signToken);

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new OfflinePayAccountCallback2(this));
    }


    /**
     * Sends only the order number. The reply goes to AlipayParamsCallback, and startAlipayThread
     * takes an order info string to launch the payment.
     */
    private void alipay() {
        // 显示加载视图
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrl(params, signKey, "customer.pay.orderPay.alipay", signToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new AlipayParamsCallback(this));
    }

    /** 判断是否安装微信 */
    private boolean isWxInstalled() {
        // Uses a fresh instance rather than wxApi. The result is true only when both checks return
        // true, and onClick calls wxPay only then.
        com.b.a.b.g.a api = com.b.a.b.g.c.a(this, null);
        api.a("YOUR_WECHAT_APP_ID");
        return api.a() && api.b();
    }

    private void wxPay() {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> commonParams = new TreeMap<String, String>();
        commonParams.put("order_sn", orderSn);
        // Unlike the other requests, this URL comes from buildSignedUrlWithoutKey, whose argument
        // order puts signToken before the method name.
        String url = AppHelper.buildSignedUrlWithoutKey(commonParams, signToken, "customer.pay.orderPay.appwxpay");

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new WeChatPayCallback(this));
    }

    /**
     * 拉起支付宝支付
     */
    public void startAlipayThread(String orderInfo) {
        // The payment task runs on a new thread, off the main thread, and AlipayPayTask receives
        // this activity along with the order info.
        AlipayPayTask alipayPayTask = new AlipayPayTask(this, orderInfo);
        Thread payThread = new Thread(alipayPayTask);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 0, which equals Activity.RESULT_CANCELED, reloads the customer info and
        // so repeats the pay password check. All other codes are ignored, whatever the
        // requestCode.
        switch (resultCode) {
            case 0:
                loadCustomerInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_page_text:
                // Posts ResultStatus(402) and opens OrderActivity without finishing this one. The
                // 402 also reaches onEventMainThread here, which ignores it.
                de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(402));
                OrderActivity.start(this,0,0,"");
                break;
            case R.id.pay_button:
                // The five radios are tested with separate ifs rather than else-if, so each
                // checked radio starts its own flow in this order.
                if (prepaidRadio.isChecked()) {
                    if (prepaidAvailable != null) {
                        selectedAccountId = prepaidAccountId;
                        selectedBalance = prepaidAvailable;
                        payType = "0";
                        loadCustomerInfo();
                    } else {
                        Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    }
                }
                if (cashbackRadio.isChecked()) {
                    if (cashbackAvailable != null) {
                        selectedAccountId = cashbackAccountId;
                        selectedBalance = cashbackAvailable;
                        payType = "1";
                        loadCustomerInfo();
                    } else {
                        Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    }
                }
                if (offlineRadio.isChecked()) {
                    offlinePay();
                }
                if (alipayRadio.isChecked()) {
                    alipay();
                }
                if (wxRadio.isChecked()) {
                    if (isWxInstalled()) {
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // ResultStatus posts only while this activity is alive.
        de.greenrobot.event.EventBus.getDefault().register(this);

        orderSn = getIntent().getStringExtra("order_sn");
        prepaidAmount = getIntent().getStringExtra("price_money");
        cashbackAmount = getIntent().getStringExtra("yifu_money");
        offlineAmount = getIntent().getStringExtra("daifu_money");
        position = getIntent().getIntExtra("position", 0);

        registerWxApi();
        initViews();
        // Called after initViews, so the view fields are set before the account request starts.
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed, so the user leaves this screen through the close text or a
        // successful payment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * EventBus calls this on the main thread for each posted ResultStatus. 900 shows success,
     * posts 402, opens PaySuccessActivity and finishes. 901 and 902 only show a toast, and other
     * codes, including the 402 posted here, fall to default.
     */
    public void onEventMainThread(ResultStatus result) {
        switch (result.getCode()) {
            case 900:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(402));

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

}
