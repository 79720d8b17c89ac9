/*
 * Binds a mobile number to the signed-in user with two requests. The send-code button requests an
 * SMS verification code for the typed number, and the finish button posts the number together with
 * the typed code. Both show a modal progress dialog and pass it, along with this activity, to
 * SmsCaptchaCallback2 or BindMobileCallback. Unlike the email screen, onCreate does not reload the
 * token, so signing uses the userId and token as BaseActivity left them.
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

public class BindMobileActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private EditText mobileEdit;
    private EditText codeEdit;
    Button sendCodeButton;
    Handler handler = new Handler();
    short countdownSeconds = 0;
    private boolean enabled = true;

    private void initViews() {
        // The number field is id mobile_number and the code field is id verify_view in
        // activity_bind_mobile.
        mobileEdit = (EditText) findViewById(R.id.mobile_number);
        codeEdit = (EditText) findViewById(R.id.verify_view);
        backButton = (ImageView) findViewById(R.id.bind_back);
        backButton.setOnClickListener(this);

        sendCodeButton = (Button) findViewById(R.id.send_code);
        sendCodeButton.setOnClickListener(this);
        Button finishButton = (Button) findViewById(R.id.finish);
        finishButton.setOnClickListener(this);
    }

    /**
     * 点击发送验证码
     */
    public void sendCode() {

        // The dialog shown below cannot be cancelled by the user; it is released only through the
        // callback that receives it.
        final ProgressDialog dialog;
        final String mobile = mobileEdit.getText().toString();

        // A number that fails MobileValidator only resets the button style and shows a toast; no
        // request goes out.
        if (!MobileValidator.isMobileValid(mobile)) {
            sendCodeButton.setBackgroundResource(R.drawable.sms_btn_shape);
            sendCodeButton.setTextColor(getResources().getColor(R.color.white));
            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            // 显示进度动画
            dialog = ProgressDialog.show(this, "请稍后", "正在发送验证码...", true, false);
            // 调用发送验证码接口
            TreeMap<String, String> params = new TreeMap<>();
            params.put("mobile", mobile);
            // The mobile number is both signed here and sent as a form field, so the two values
            // must stay the same.
            String url = AppHelper.buildSignedUrlWithUser(params, userId, "front.passport.sms.captcha", token);
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("mobile", mobile)
                    .build()
                    .execute(new SmsCaptchaCallback2(this, dialog));
        }
    }

    /**
     * No check runs before sending, so empty or malformed input reaches the server as typed, and
     * BindMobileCallback deals with the reply.
     */
    public void bindMobile() {
        final ProgressDialog dialog;
        final String mobile = mobileEdit.getText().toString();
        final String code = codeEdit.getText().toString();

        dialog = ProgressDialog.show(this, "请稍后", "正在绑定...", true, false);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("vcode", code);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "front.passport.security.bindingmobile", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("mobile", mobile)
                .addParams("vcode", code)
                .build()
                .execute(new BindMobileCallback(this, dialog));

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
                bindMobile();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // initViews must follow setContentView, because it looks up views in that layout.
        initViews();
    }
}
