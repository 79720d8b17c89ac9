/*
 * Lets the user set a new payment password using a verification code passed in by the previous
 * screen. onCreate reads the code and wires the back arrow and the confirm button. Confirm runs
 * submitPayPwd, which checks the inputs and then posts the code and new password to the signed
 * "updatePayPwdByMobile" call, with the reply going to PayPswSetCallback.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

// 确定支付密码
public class ModificatePayPswSureActivity extends BaseActivity implements View.OnClickListener {

    private View progressView;
    private EditText payPwdInput, confirmPwdInput;
    private TextView submitView;
    /**
     * Taken from the "verifyCode" intent extra in onCreate; submitPayPwd calls equals on it, so
     * the launching intent is expected to carry that extra.
     */
    private String verifyCode;

    private void initViews() {
        progressView = findViewById(R.id.progress_bar_view);

        ImageView iv = (ImageView) findViewById(R.id.iv_goBack);
        iv.setOnClickListener(this);

        payPwdInput = (EditText) findViewById(R.id.et_pay_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_conform_pwd);

        submitView = (TextView) findViewById(R.id.tv_sure);
        submitView.setOnClickListener(this);
    }

    public void submitPayPwd() {
        String payPwd = payPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();

        // The checks run in this order and stop at the first empty value, so each tap shows one
        // toast; with both the code and the password empty, only the code message appears.
        if (verifyCode.equals("")) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (payPwd.equals("")) {
            Toast.makeText(this, "支付秘密不能为空", Toast.LENGTH_SHORT).show();
        } else if (confirmPwd.equals("")) {
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Example: "123456" and "123465" are both non-empty but differ, so the mismatch toast
            // is shown and nothing is sent.
            if (payPwd.equals(confirmPwd)) {
                // Indeterminate and not cancelable; execute below returns before the reply
                // arrives, so the dialog is handed to the callback along with the activity.
                final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后", "正在设置...", true, false);
                // The map feeds the URL builder and the POST body repeats the same two pairs, so a
                // change to one must be made to the other.
                TreeMap<String, String> map = new TreeMap<>();
                map.put("vcode", verifyCode);
                map.put("new_pay_password", confirmPwd);
                String sign = AppHelper.buildSignedUrlWithUser(map, k, "customer.customer.customer.updatePayPwdByMobile", j);
                OkHttpUtils.post().url(sign)
                        .addParams("vcode", verifyCode)
                        .addParams("new_pay_password", confirmPwd)
                        .build().execute(new PayPswSetCallback(this, progressDialog));
            } else {
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_sure:
                submitPayPwd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificate_pay_psw_sure);

        Intent intent = getIntent();
        verifyCode = intent.getStringExtra("verifyCode");

        initViews();
    }

}
