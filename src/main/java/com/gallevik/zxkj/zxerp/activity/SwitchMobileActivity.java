/*
 * Second step of changing the bound mobile number: the user enters a new number, requests an SMS
 * code for it, and submits that code together with the code already verified on the previous
 * screen. Two intent extras drive it: old_code, the earlier code, and name, which picks the
 * endpoint. sendCaptcha checks the number locally before any request, and bindMobile compares the
 * typed code with expectedCode before posting. Both requests show a progress dialog that cannot be
 * cancelled and is handed to their callbacks.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.util.MobileValidator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class SwitchMobileActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backButton;
    private EditText mobileInput;
    private EditText codeInput;
    /**
     * Code that the typed input must equal before bindMobile posts. While it is null no input
     * matches, and only the error toast appears.
     */
    String expectedCode;
    /**
     * Code from the previous screen's intent, sent as old_vcode along with the new number.
     */
    private String oldCode;

    Button sendCodeButton;
    short countdown = 0;

    Handler handler = new Handler();
    private boolean isCounting = true;
    private String bindType;

    private void initViews() {
        mobileInput = (EditText) this.findViewById(R.id.mobileInput);
        codeInput = (EditText) this.findViewById(R.id.codeInput);
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        sendCodeButton = (Button)findViewById(R.id.sendCodeButton);
        sendCodeButton.setOnClickListener(this);
        Button submitButton = (Button)findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha() {
        String mobile = mobileInput.getText().toString();
        // An invalid number recolours the send button orange, shows a toast and returns without
        // any request.
        if (!MobileValidator.isMobileNumber(mobile)) {
            sendCodeButton.setBackgroundResource(R.drawable.orange_rectangle_no_corners);
            sendCodeButton.setTextColor(this.getResources().getColor(R.color.orange));

            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // Indeterminate and not cancellable. The dialog is passed with the activity to
        // SwitchMobileCaptchaCallback.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后", "正在发送验证码...", true, false);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "front.passport.sms.captcha" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("mobile", mobile)
                .build()
                .execute(new SwitchMobileCaptchaCallback(this, progressDialog));
    }

    /**
     * 提交验证码
     */
    public void bindMobile(){
        String  mobile = mobileInput.getText().toString();
        String code = codeInput.getText().toString();
        if (code.equals(expectedCode)) {
            ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后", "正在绑定...", true, false);
            String bindPath = null;
            // "bing" binds the number through the passport endpoint and "my" updates it through
            // the customer endpoint. bindType comes from the name extra.
            if (bindType.equals("bing")){
                 bindPath = "front.passport.security.bindingmobile";
            }else if(bindType.equals("my")){
                bindPath = "customer.customer.customer.updateMobile";
            }
            TreeMap<String, String> params = new TreeMap<>();
            params.put("mobile", mobile);
            params.put("vcode",code);
            params.put("old_vcode",oldCode);
            String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                    bindPath ,this.token);

            // mobile, vcode and old_vcode sit both in the map the URL is built from and in the
            // form body. The reply goes to SwitchMobileVerifyCallback.
            OkHttpUtils.post()
                    .url(url)
                    .addParams("mobile", mobile)
                    .addParams("vcode",code)
                    .addParams("old_vcode",oldCode)
                    .build()
                    .execute(new SwitchMobileVerifyCallback(this, progressDialog));
        } else {
            Toast.makeText(this, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backButton:
                finish();
                break;
            case R.id.sendCodeButton:
                sendCaptcha();//发送验证码
                break;
            case R.id.submitButton:
                 bindMobile();//提交手机号
                 break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_switch_mobile);

        oldCode = getIntent().getStringExtra("old_code");
        bindType = getIntent().getStringExtra("name");
        this.initViews();
    }
}
