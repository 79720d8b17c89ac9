/*
 * Registers an account by phone in two steps: asking for an SMS verification code, then sending
 * phone, password, code and invite code. Both requests are signed with a token read from
 * preferences in initViews, through the three-argument buildSignedUrl rather than signKey and
 * accessToken. Each click handler rereads the inputs, rejects an empty or invalid phone with a
 * toast, and otherwise shows the loading view and posts. The responses go to callbacks built with
 * this activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.PhoneValidator;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText passwordInput;
    private TextView sendCodeButton;
    private EditText verifyCodeInput;
    private EditText inviteCodeInput;
    private TextView registerButton;

    private String phone;
    private String password;
    private String verifyCode;
    private String inviteCode;
    /**
     * Read once in initViews through SpUtil and used to sign both requests.
     */
    private String token;
    View loadingView;
    /**
     * Boxed Boolean, recomputed from the current phone text on each click before it is read.
     */
    private Boolean phoneValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        initViews(); //初始化视图

        setListeners(); //设置监听

    }

    private void initViews() {
        // Read before any request is possible, since requests start only from clicks.
        token= SpUtil.getPreference(this,"token","token");
        loadingView=findViewById(R.id.loading);
        ImageView backButton= (ImageView) findViewById(R.id.iv_register_close);
        backButton.setOnClickListener(this);
        registerButton=(TextView)findViewById(R.id.btn_register);
        phoneInput=(EditText)findViewById(R.id.et_phone);
        passwordInput= (EditText) findViewById(R.id.et_password);
        sendCodeButton= (TextView) findViewById(R.id.btn_send_code);
        sendCodeButton.setOnClickListener(this);
        verifyCodeInput=(EditText)findViewById(R.id.et_verify_code);
        inviteCodeInput=(EditText)findViewById(R.id.et_invite_code);

    }

    private void setListeners() {

        registerButton.setOnClickListener(this);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", phone);
        // Only the mobile number is signed and posted for the SMS code request.
        String url = AppHelper.buildSignedUrl(params, token, "front.passport.sms.captcha");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("mobile", phone)
                .build()
                .execute(new RegisterCodeCallback(this));
    }

    /**
     * 注册
     */
    private void register() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("vcode", verifyCode);
        params.put("invite_code", inviteCode);
        // All four values are signed and posted even when they are empty strings, an empty invite
        // code included.
        String url = AppHelper.buildSignedUrl(params, token, "front.passport.register.register");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("mobile", phone)
                .addParams("password", password)
                .addParams("vcode", verifyCode)
                .addParams("invite_code", inviteCode)
                .build()
                .execute(new RegisterCallback(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_register_close: //返回
                this.finish();
                break;
            case R.id.btn_send_code: //发送验证码
                // The phone is read again on each click, so an edit after the code was sent is
                // picked up.
                phone=phoneInput.getText().toString();
                phoneValid = PhoneValidator.isValidPhone(phone);
                // The empty check runs first, so a blank field shows "cannot be empty" rather than
                // the invalid-number message.
                if (phone == null || phone.equals("")) {
                    Toast.makeText(RegisterActivity.this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
                } else if (!phoneValid) {
                    Toast.makeText(RegisterActivity.this, "手机号不合法!", Toast.LENGTH_SHORT).show();
                } else {
                    sendVerifyCode(); //发送验证码
                }
                break;
            case R.id.btn_register: //注册
                // Password, code and invite code are read from the fields without any checks; only
                // the phone is validated.
                password=passwordInput.getText().toString();
                verifyCode=verifyCodeInput.getText().toString();
                inviteCode=inviteCodeInput.getText().toString();
                phone=phoneInput.getText().toString();
                phoneValid = PhoneValidator.isValidPhone(phone);
                if (phone == null || phone.equals("")) {
                    Toast.makeText(RegisterActivity.this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
                } else if (!phoneValid) {
                    Toast.makeText(RegisterActivity.this, "手机号不合法!", Toast.LENGTH_SHORT).show();
                } else {
                    register();//注册
                }

                break;
        }
    }
}
