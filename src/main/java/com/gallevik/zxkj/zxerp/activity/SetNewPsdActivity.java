/*
 * Lets a user set a new password for a phone number. start passes the mobile number and captcha as
 * intent extras, and the user types the password twice. A submit click validates both entries, and
 * then submitNewPassword posts them with a signed URL to ResetPasswordCallback. onClick stores the
 * password in a field that submitNewPassword reads, so the two must run in that order.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.http.UrlBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class SetNewPsdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Copied from the launch intent in onCreate, and null if the activity is started without these
     * extras.
     */
    private String mobile;
    private String captcha;
    View loadingView;
    private TextView submitButton;
    private String password;
    private String confirmPassword;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setnewpassword);
        mobile = getIntent().getStringExtra("mobile");
        captcha = getIntent().getStringExtra("captcha");
        // initViews must run first, since setListeners uses submitButton, which is assigned there;
        // the reverse order would throw a NullPointerException.
        initViews();
        setListeners();
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading_layout);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.tv_next);
        newPasswordInput = (EditText) findViewById(R.id.et_newpassword);
        confirmPasswordInput = (EditText) findViewById(R.id.et_newpasswordtwo);

    }

    /**
     * Launches this Activity
     */
    public static void start(Context context, String mobile, String captcha) {
        Intent intent = new Intent();
        intent.setClass(context, SetNewPsdActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("captcha", captcha);
        context.startActivity(intent);
    }

    private void setListeners() {
        submitButton.setOnClickListener(this);
    }

    private void submitNewPassword() {
        loadingView.setVisibility(View.VISIBLE);
        // A TreeMap keeps its keys sorted, so the URL builder always sees them as mobile,
        // password, vcode, whatever the insertion order.
        TreeMap<String, String> keyValues = new TreeMap<>();
        keyValues.put("mobile", mobile);
        keyValues.put("vcode", captcha);
        keyValues.put("password", password);
        String path = "front.passport.security.backpassword";
        String signedUrl = UrlBuilder.buildSignedUrlWithUser(keyValues, "", path, "");

        // The same three values go into the signed map and the form body, so a change to one must
        // be matched in the other. The result is delivered to the callback.
        OkHttpUtils.post().url(signedUrl)
                .addParams("mobile", mobile)
                .addParams("vcode", captcha)
                .addParams("password", password)
                .build().execute(new ResetPasswordCallback(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                password = newPasswordInput.getText().toString();
                confirmPassword = confirmPasswordInput.getText().toString();
                //密码验证
                if (password == null || password.equals("")) {
                    Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (confirmPassword == null || confirmPassword.equals("")) {
                    Toast.makeText(this, "确认新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison is exact, so for example abc and abc with a trailing space are
                // treated as different.
                if (confirmPassword.equals(password)) {
                    submitNewPassword();
                } else {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
