/*
 * Verifies a code texted to the user's phone before changing the payment password. The mobile
 * number and the title text arrive as extras. The send button posts a signed
 * "front.passport.sms.captcha" request while a progress dialog is shown, and the confirm button
 * compares the typed code with the verifyCode field before opening ModificatePayPswSureActivity.
 * Result codes pass back to the caller: 1 when the user leaves with back, and 0 when the next
 * screen reports 0.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ModificatePayPswMesActivity extends BaseActivity implements View.OnClickListener{

    // 控件
    private TextView confirmButton;
    private EditText codeInput;
    Button sendCodeButton;
    private View loadingView;
    /**
     * The expected code. Nothing in this class assigns it, and classes in this package, such as
     * the SMS callback that receives this activity, can reach it. While it is null no input can
     * match.
     */
    String verifyCode;

    // 计时
    short state = 0;
    Handler handler = new Handler();

    // 相关参数
    private String mobile;
    private String tag;

    private void initViews() {
        loadingView =findViewById(R.id.lv_loading_view);
        //返回按钮
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        //标题
        ((TextView) findViewById(R.id.tv_title)).setText(tag);
        // 提示
        ((TextView) findViewById(R.id.tv_tip)).setText("提示：验证码发送至用户手机号" + mobile);
        //输入验证码框
        codeInput = (EditText) findViewById(R.id.ed_data);
        //发送验证码
        sendCodeButton = (Button) findViewById(R.id.btn_sendCode);
        sendCodeButton.setOnClickListener(this);
        //验证码确认
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The dialog is indeterminate and not cancelable, and it is handed to
     * PayPswSmsCaptchaCallback; nothing in this method dismisses it. The signed map and the POST
     * body both carry the same mobile value.
     */
    public void sendCode(){
        //弹出对话框
        ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后", "正在发送验证码...", true, false);
        //发送验证码
        TreeMap<String, String> finalMap = new TreeMap<>();
        finalMap.put("mobile", mobile);
        String signedUrl = AppHelper.buildSignedUrlWithUser(finalMap, authUser, "front.passport.sms.captcha", authToken);
        OkHttpUtils
                .post()
                .url(signedUrl)
                .addParams("mobile", mobile)
                .build()
                .execute(new PayPswSmsCaptchaCallback(this, progressDialog));
    }

    public void verifyCode(){
        String data = codeInput.getText().toString();
        // On a match, the typed code goes to the next screen as the "verifyCode" extra, and this
        // screen finishes right after starting it. Otherwise empty input asks for a code, and any
        // other mismatch, e.g. "12345" against a stored "123456", shows the error toast.
        if(data.equals(verifyCode)){
            Intent intent = new Intent(this, ModificatePayPswSureActivity.class);
            intent.putExtra("verifyCode", data);
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
            finish();
        }else{
            if(data.equals("")){
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(this, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 0 from the child is passed on, as this screen's own result 0, before
        // closing.
        switch(resultCode){
            case 0:
                //设置返回值
                setResult(0);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Result 1 is set before finishing so the caller does not get 0, which the
                // onActivityResult handlers in these screens treat as a signal to close.
                setResult(1);
                finish();
                break;
            case R.id.btn_sendCode:
                sendCode();
                break;
            case R.id.tv_confirm:
                verifyCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificate_pay_psw_mes);
        //接收传递过来的值
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        tag = intent.getStringExtra("tag");
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity count is read before onBackPressed. The custom back transition runs only
        // when more than one activity is tracked. Only the first back press, with repeat count 0,
        // is consumed here with result 1; held repeats and other keys go to the default handling.
        MyApplication app = (MyApplication) MyApplication.getInstance();
        int size = app.getActivities().size();
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            setResult(1);
            onBackPressed();
            if(size!=1) {
                playBackTransition();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
