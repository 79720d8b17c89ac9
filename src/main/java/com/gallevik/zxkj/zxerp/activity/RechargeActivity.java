/*
 * Tops up an account. On start it fetches the minimum and maximum amounts, then checks the entered
 * amount against them when submit is tapped. A valid amount is applied for with a channel code
 * ("0" Alipay, "1" UnionPay, "2" WeChat), and RechargeApplyCallback receives the reply.
 * requestAlipay and requestWechatPay fetch payment details by order number, and startPayThread
 * runs the Alipay step on a worker thread. EventBus codes 900, 901 and 902 each show a toast and
 * close the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.wechat.sdk.open.api.WxApi;
import com.wechat.sdk.open.api.WxApiFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private String accountId;
    EditText amountInput;
    View loadingView;
    /**
     * The limits are kept as strings and parsed with Double.valueOf on every submit tap.
     */
    String maxAmount;
    String minAmount;
    private RadioButton alipayRadio;
    private RadioButton unionPayRadio;
    InputMethodManager inputManager;
    WxApi wxApi;
    private TextView submitButton;
    private RadioButton wechatRadio;

    /**
     * The handler is a RechargeHandler that holds this activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new RechargeHandler(this);

    /**
     * Creates the WeChat API client and registers the app with WeChat.
     */
    private void initWxApi() {
        this.wxApi = WxApiFactory.createApi(this, "YOUR_WECHAT_APP_ID", true);
        //将该app注册到微信
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Puts the "account_id" extra that onCreate reads and every recharge request sends.
     */
    public static void start(Context context, String accountId) {
        Intent startIntent = new Intent();
        startIntent.setClass(context, RechargeActivity.class);
        startIntent.putExtra("account_id", accountId);
        context.startActivity(startIntent);
        return;
    }

    /**
     * Only account_id and money go to the server. payType and money are handed to
     * RechargeApplyCallback, which handles the reply.
     */
    private void submitRecharge(String money, String payType) {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("account_id", this.accountId);
        params.put("money", money);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.account.recharge.apply", userToken);
        OkHttpUtils.post().url(url)
                .addParams("account_id", this.accountId)
                .addParams("money", money)
                .build()
                .execute(new RechargeApplyCallback(this, payType, money));
    }

    private void initViews() {
        this.loadingView = this.findViewById(R.id.loadingView);
        ((ImageView) this.findViewById(R.id.backImg)).setOnClickListener(this);
        this.amountInput = ((EditText) this.findViewById(R.id.recharge_sum));
        this.alipayRadio = ((RadioButton) this.findViewById(R.id.alipay_radio));
        // Alipay is checked by default, so a channel is chosen before the user picks one.
        this.alipayRadio.setChecked(true);
        this.unionPayRadio = ((RadioButton) this.findViewById(R.id.cup_pay_radio));
        this.wechatRadio = ((RadioButton) this.findViewById(R.id.wechat_pay_radio));
        this.submitButton = ((TextView) this.findViewById(R.id.recharge_button));
        this.submitButton.setOnClickListener(this);
        this.inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Logs the order number, then sends it in both the signed parameters and the form field.
     * AlipayCallback handles the reply.
     */
    void requestAlipay(String orderSn) {
        this.loadingView.setVisibility(View.VISIBLE);
        Log.d("获取支付宝参数的order_sn", orderSn);
        TreeMap params = new TreeMap();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.account.onlinePay.alipay", userToken);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new AlipayCallback(this));
    }

    private void loadRechargeLimit() {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.account.recharge.rechargeLimit", userToken);
        OkHttpUtils.post().url(url)
                .build()
                .execute(new RechargeLimitCallback(this));
    }

    /**
     * Unlike the other requests, the URL is built with buildSignedUrl from the token alone,
     * without userId.
     */
    final void requestWechatPay(String orderSn) {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrl(params, userToken, "customer.account.onlinePay.appwxPay");
        OkHttpUtils.post().url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new WeChatPayCallback3(this));
    }

    /**
     * Uses its own API instance and returns true only when WeChat is installed and its API is
     * supported.
     */
    private boolean isWxAvailable() {
        WxApi api = WxApiFactory.createApi(this, (String) null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isAppInstalled() && api.isApiSupported();
    }

    /**
     * Runs AlipayPayRunnable on a new thread, which keeps that work off the main thread.
     */
    public void startPayThread(final String alipayInfo) {

        AlipayPayRunnable payRunnable = new AlipayPayRunnable(this, alipayInfo);
        Thread thread = new Thread(payRunnable);
        thread.start();
    }


    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.backImg:
                this.inputManager.hideSoftInputFromWindow(this.amountInput.getWindowToken(), 0);
                this.finish();
                break;
            case R.id.recharge_button:
                // With min "10" and max "5000", an entry of "20" passes and, with Alipay checked,
                // calls submitRecharge("20", "0"). An entry of "5" shows a toast with the allowed
                // range.
                if(!this.amountInput.getText().toString().equals("")) {
                    String money = this.amountInput.getText().toString();
                    double rechargeAmount = Double.valueOf(this.amountInput.getText().toString());
                    double minAmount = Double.valueOf(this.minAmount);
                    double maxAmount = Double.valueOf(this.maxAmount);
                    if(maxAmount >= rechargeAmount && rechargeAmount >= minAmount) {
                        if(this.alipayRadio.isChecked()) {
                            this.submitRecharge(money, "0");
                        }

                        if(this.unionPayRadio.isChecked()) {
                            this.submitRecharge(money, "1");
                        }

                        // WeChat is used only after isWxAvailable passes; otherwise a toast asks
                        // the user to install WeChat.
                        if(this.wechatRadio.isChecked()) {
                            if(this.isWxAvailable()) {
                                this.submitRecharge(money, "2");
                            } else {
                                Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(this, "转账金额必须在" + this.minAmount + "与" + this.maxAmount + "之间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                }

                // The keyboard is hidden after every submit tap, whatever the result.
                this.inputManager.hideSoftInputFromWindow(this.amountInput.getWindowToken(), 0);
        }

    }

    /**
     * accountId is read before anything can send it. The WeChat client is set up before the views,
     * and the limits are fetched last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recharge);
        EventBus.getDefault().register(this);
        this.accountId = this.getIntent().getStringExtra("account_id");
        this.initWxApi();
        this.initViews();
        this.loadRechargeLimit();
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Codes 900, 901 and 902 each show a payment result toast and close the screen; other codes
     * are ignored.
     */
    public void onEventMainThread(ResultStatus rs) {
        switch(rs.getCode()) {
            case 900:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case 901:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case 902:
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                this.finish();
        }

    }

}
