/*
 * First step of changing the bound mobile number: the user requests an SMS code for the current
 * number and proves it by typing it back. On a match, the code is forwarded as old_code, with the
 * name extra, to SwitchMobileActivity, and this screen finishes. The name extra also decides
 * whether verifyMobilelabel is shown.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.util.MobileValidator;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class VerifyMobileActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private EditText mobileInput;
    private EditText codeInput;
    /**
     * Code the input must equal in verifyCode. While it is null, equals always returns false and
     * the error toast shows.
     */
    String expectedCode;

    Button sendCodeButton;
    short countdown = 0;

    Handler handler = new Handler();
    private boolean isCounting = true;
    private String bindType;

    private void initViews() {
        TextView verifyMobilelabel = (TextView) this.findViewById(R.id.verifyMobilelabel);
        // Depends on bindType having been read from the intent before initViews runs. "bing" shows
        // the label, "my" hides it, and other values keep the layout default.
        if (bindType.equals("bing")) {
            verifyMobilelabel.setVisibility(View.VISIBLE);
        } else if (bindType.equals("my")) {
            verifyMobilelabel.setVisibility(View.GONE);
        }
        mobileInput = (EditText) this.findViewById(R.id.mobileInput);
        codeInput = (EditText) this.findViewById(R.id.codeInput);
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
        sendCodeButton.setOnClickListener(this);
        Button submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha() {
        String mobile = mobileInput.getText().toString();
        // An invalid number recolours the send button orange, shows a toast and returns before any
        // request.
        if (!MobileValidator.isMobileNumber(mobile)) {
            sendCodeButton.setBackgroundResource(R.drawable.orange_rectangle_no_corners);
            sendCodeButton.setTextColor(this.getResources().getColor(R.color.orange));

            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // Cannot be cancelled. The dialog is handed with the activity to
        // VerifyMobileCaptchaCallback.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后", "正在发送验证码...", true, false);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "front.passport.sms.captcha", this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("mobile", mobile)
                .build()
                .execute(new VerifyMobileCaptchaCallback(this, progressDialog));
    }

    /**
     * 提交验证码
     */
    public void verifyCode() {
        String code = codeInput.getText().toString();
        // On a match, the typed code becomes old_code for the next screen.
        if (code.equals(expectedCode)) {
            Intent intent = new Intent();
            intent.setClass(this, SwitchMobileActivity.class);
            intent.putExtra("old_code", code);
            intent.putExtra("name", bindType);
            startActivity(intent);
            // Finishing takes this screen off the back stack, so going back from
            // SwitchMobileActivity does not return here.
            finish();
        } else {
            Toast.makeText(this, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.sendCodeButton:
                sendCaptcha();//发送验证码
                break;
            case R.id.submitButton:
                verifyCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_verify_mobile);
        bindType = getIntent().getStringExtra("name");
        this.initViews();
        // Read from preferences after initViews, this overwrites the inherited token field.
        // sendCaptcha signs its request with it.
        token = SpUtil.getPreference(this, "token", "token");
    }
}
