/*
 * Changes the payment password, or starts the forgotten-password path. The confirm button posts
 * the old and new entries in a signed "front.passport.security.updatepassword" request handled by
 * PayPswUpdateCallback. The forgot link instead fetches is_pay_password and mobile through
 * "customer.customer.customer.myInfo" for PayPswCheckCallback. onActivityResult closes this screen
 * when a child activity returns result code 0.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ModificatePayPswActivity extends BaseActivity implements View.OnClickListener {

    //定义控件类变量
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    //右上角按钮
    private TextView submitButton;
    //点击跳转
    private TextView loadInfoButton;

    //加载界面
    View loadingView;

    //初始化控件
    private void initViews() {
        loadingView =findViewById(R.id.lv_loading_view);
        //返回按钮
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        //输入框
        oldPasswordInput = (EditText) findViewById(R.id.ed_old_pay_password);
        newPasswordInput = (EditText) findViewById(R.id.ed_new_pay_password);
        //保存按钮
        submitButton = (TextView) findViewById(R.id.tv_confirm);
        submitButton.setOnClickListener(this);

        //不记得密码标识
        loadInfoButton = (TextView) findViewById(R.id.tv_forget);
        loadInfoButton.setOnClickListener(this);
    }

    //加载用户数据以检查是否设置了支付密码
    private void loadUserInfo() {
        // Shows the loading view and asks only for is_pay_password and mobile; the signed map and
        // the POST body carry the same fields value.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> finalMap = new TreeMap<>();
        finalMap.put("fields", "is_pay_password,mobile");
        String signedUrl = AppHelper.buildSignedUrlWithUser(finalMap, authUser, "customer.customer.customer.myInfo", authToken);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("fields", "is_pay_password,mobile")
                .build()
                .execute(new PayPswCheckCallback(this));
    }

    //提交支付密码
    private void submitPayPassword() {
        // No local check is made: empty or identical entries are sent as typed. Each input is read
        // twice, once for signing and once for the body, and both reads give the same text because
        // nothing runs in between.
        TreeMap<String, String> finalMap = new TreeMap<>();
        finalMap.put("old_password", oldPasswordInput.getText().toString());
        finalMap.put("new_password", newPasswordInput.getText().toString());
        String signedUrl = AppHelper.buildSignedUrlWithUser(finalMap, authUser, "front.passport.security.updatepassword", authToken);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("old_password", oldPasswordInput.getText().toString())                 //原密码
                .addParams("new_password", newPasswordInput.getText().toString())                 //新密码
                .build()
                .execute(new PayPswUpdateCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 0 finishes this screen. Activity.RESULT_CANCELED is also 0, so a child that
        // closes without setting a result closes this screen too. The missing break after finish
        // only falls into the empty default case.
        switch (resultCode) {
            case 0:
                finish();
            default:
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                submitPayPassword();
                break;
            // Starts with a user-info lookup rather than opening another screen directly.
            case R.id.tv_forget:
                //执行忘记交易密码的操作
                loadUserInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificate_pay_psw);
        initViews();
    }
}
