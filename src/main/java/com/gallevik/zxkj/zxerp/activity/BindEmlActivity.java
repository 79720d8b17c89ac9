/*
 * Binds an email address to the signed-in user with two requests. The send-code button asks the
 * server to mail a verification code to the typed address, and the finish button sends the address
 * together with the typed code. Each request shows a modal progress dialog and signs its
 * parameters with the inherited userId and the token read in onCreate. It then hands the dialog
 * and this activity to its callback, SmsCaptchaCallback or BindEmailCallback, which handles the
 * outcome.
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
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 绑定电子邮箱
 */
public class BindEmlActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private EditText emailEdit; // 邮箱地址
    private EditText codeEdit; // 验证码编辑框
    Handler countdownHandler = new Handler();
    Button captchaButton; // 获取验证码按钮
    short countdownSeconds = 0;
    private boolean enabled = true;

    private void initViews() {
        // The email field is the view with id mobile_number in this layout.
        emailEdit = (EditText) findViewById(R.id.mobile_number);
        codeEdit = (EditText) findViewById(R.id.verify_view);
        backButton = (ImageView) findViewById(R.id.bind_back);
        backButton.setOnClickListener(this);

        captchaButton = (Button) findViewById(R.id.send_code);
        captchaButton.setOnClickListener(this);
        Button finishButton = (Button) findViewById(R.id.finish);
        finishButton.setOnClickListener(this);
    }

    /**
     * 点击发送验证码
     */
    public void sendCode() {

        // The dialog shown below is indeterminate and not cancelable; nothing in this class
        // dismisses it, because it is passed to the callback.
        final ProgressDialog dialog;
        final String email = emailEdit.getText().toString();

        // An invalid address only restyles the button and shows a toast; no request is sent.
        if (!MobileValidator.isEmailValid(email)) {
            captchaButton.setBackgroundResource(R.drawable.sms_btn_shape);
            captchaButton.setTextColor(getResources().getColor(R.color.white));
            Toast.makeText(this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // 显示进度动画
            dialog = ProgressDialog.show(this, "请稍后", "正在发送验证码...", true, false);
            // 调用发送验证码接口
            TreeMap<String, String> params = new TreeMap<>();
            params.put("email", email);
            String url = AppHelper.buildSignedUrlWithUser(params, userId, "front.passport.sms.emailvcode", token);
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("email", email)
                    .build()
                    .execute(new SmsCaptchaCallback(this, dialog));
        }
    }

    /**
     * Sends whatever is in both fields without checking them, so empty fields go out as empty
     * strings.
     */
    public void bindEmail() {
        final ProgressDialog dialog;
        final String email = emailEdit.getText().toString();
        final String code = codeEdit.getText().toString();

        dialog = ProgressDialog.show(this, "请稍后", "正在绑定...", true, false);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("email", email);
        params.put("vcode", code);
        // Email and code are signed here and repeated as form fields, with the same pairs in both
        // places.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "front.passport.security.bindingemail", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("email", email)
                .addParams("vcode", code)
                .build()
                .execute(new BindEmailCallback(this, dialog));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_back:
                finish();
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.finish:
                bindEmail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_eml);

        initViews();
        // Replaces the inherited token with the stored preference, falling back to the literal
        // "token" when none is saved; both requests read it later, on click.
        token = SpUtil.getPreference(this, "token", "token");
    }

}
