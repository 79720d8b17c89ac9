/*
 * First step of a password reset by phone: the user enters a mobile number, requests an SMS code,
 * then types the code to move on to setting a new password. sendSmsCode posts the signed backvcode
 * request, and VerifyCodeCallback handles its reply. The next step compares the typed code with
 * expectedCode and, on a match, passes the number and code to SetNewPsdActivity. A service button
 * places a direct call, but only when the call permission is already granted.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.PhoneValidator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class PhoneVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number dialled by the contact service button.
     */
    private String servicePhone = "13000000000";
    //输入手机号
    private EditText phoneInput;
    //校验码
    private EditText codeInput;
    TextView sendCodeButton;    //发送校验按钮
    private TextView hintButton;            //提示框
    private TextView callServiceButton;    //联系客服,
    //下一步
    TextView nextButton;

    /**
     * The typed code is compared with this value. While it is null no input can match, so a
     * non-empty code only gets the wrong code toast.
     */
    String expectedCode;
    private String phoneNumber;
    private String hintText;
    private String inputCode;

    View loadingView;

    /**
     * Looks up the inputs and buttons, and routes the back, send code, hint and service clicks to
     * onClick.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ImageView ivLeft = (ImageView) super.findViewById(R.id.iv_psw_back);
        ivLeft.setOnClickListener(this);
        nextButton = (TextView) super.findViewById(R.id.tv_next_step);

        phoneInput = (EditText) super.findViewById(R.id.et_psw_account);
        codeInput = (EditText) super.findViewById(R.id.et_psw_pswagain);

        sendCodeButton = (TextView) super.findViewById(R.id.tv_send_code);
        sendCodeButton.setOnClickListener(this);

        hintButton = (TextView) super.findViewById(R.id.tv_confirm_hint);
        hintButton.setOnClickListener(this);

        callServiceButton = (TextView) super.findViewById(R.id.tv_service);
        callServiceButton.setOnClickListener(this);
    }

    /**
     * Saves the hint label's text as it stands right after the layout is inflated.
     */
    private void readHint() {
        hintText = hintButton.getText().toString();
    }

    //Send message to the set telephone number for validation
    private void sendSmsCode() {
        // Only called after onClick has checked that phoneNumber is non-empty and valid. The
        // number goes into both the signed map and the form body, and VerifyCodeCallback receives
        // the reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("mobile", phoneNumber);
        String finalUrl = AppHelper.buildSignedUrlWithUser(paramMap, username, "front.passport.sms.backvcode", secret);
        OkHttpUtils
                .post()
                .url(finalUrl)
                .addParams("mobile", phoneNumber)
                .build().execute(new VerifyCodeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_psw_back:
                finish();
                break;
            case R.id.tv_send_code:
                //Verifying telephone number validity before sending text message
                phoneNumber = phoneInput.getText().toString();
                Boolean numberValid = PhoneValidator.isValid(phoneNumber);
                // Empty input gets the cannot-be-empty toast, even though the validity check has
                // already run. A non-empty number that PhoneValidator rejects gets the invalid
                // number toast, and only a valid one reaches sendSmsCode.
                if (null != phoneNumber && !phoneNumber.equals("")) {
                    if (!numberValid) {
                        Toast.makeText(this, "手机号不合法!", Toast.LENGTH_SHORT).show();
                    } else {
                        // 发送验证码接口
                        sendSmsCode();
                    }
                } else {
                    Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;

            // Call to service
            case R.id.tv_service:
                // ACTION_CALL dials at once and needs CALL_PHONE. When that permission is not
                // granted the click does nothing, because no permission request is made here.
                Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + servicePhone));
                // 启动
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(phoneIntent);
                }
                break;

            //Navigate to next page: modify password
            case R.id.tv_next_step:
                inputCode = codeInput.getText().toString();
                // An empty code shows the cannot-be-empty toast. A code equal to expectedCode
                // opens SetNewPsdActivity and finishes this screen, so back does not return here.
                // Anything else, for example "1234" against "5678", shows the wrong code toast.
                if (null != inputCode && !inputCode.equals("")) {
                    if (inputCode.equals(expectedCode)) {
                        SetNewPsdActivity.start(this, phoneNumber, expectedCode);
                        finish();
                    } else {
                        Toast.makeText(this, "验证码错误!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readHint has to run after initViews, because it reads hintButton, which initViews
        // assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_password);
        initViews();
        readHint();
    }
}
