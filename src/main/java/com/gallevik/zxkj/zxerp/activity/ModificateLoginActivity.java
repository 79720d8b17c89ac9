/*
 * Lets the user change the login password. The screen reads the old, new and confirmation entries,
 * checks them locally, and posts a signed "front.passport.security.updatepassword" request whose
 * reply goes to UpdatePasswordCallback. The entered values are copied into fields on each save
 * tap, so submitPasswordChange sends whatever was typed at that moment.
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
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ModificateLoginActivity extends BaseActivity implements View.OnClickListener {

    //定义控件类变量
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmInput;
    private TextView submitButton;
    //加载界面
    View loadingView;

    //相关参数
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String signedUrl;
    private String savedPassword;

    //初始化控件
    private void initViews() {
        loadingView = findViewById(R.id.lv_loading_view);
        //返回按钮
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        //输入框
        oldPasswordInput = (EditText) findViewById(R.id.ed_oldPassword);
        newPasswordInput = (EditText) findViewById(R.id.ed_newPassword);
        confirmInput = (EditText) findViewById(R.id.ed_confirm);
        //提交按钮
        submitButton = (TextView) findViewById(R.id.tv_save);
        submitButton.setOnClickListener(this);
    }

    //提交修改之后的密码
    private void submitPasswordChange() {
        TreeMap<String, String> finalMap = new TreeMap<>();
        finalMap.put("old_password", oldPassword);
        finalMap.put("new_password", newPassword);
        // Kept in a field rather than a local. The sorted map signed here and the POST body both
        // hold old_password and new_password, so the two must stay identical.
        signedUrl = AppHelper.buildSignedUrlWithUser(finalMap, authUser, "front.passport.security.updatepassword", authToken);

        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("old_password", oldPassword)
                .addParams("new_password", newPassword)
                .build()
                .execute(new UpdatePasswordCallback(this));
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

            case R.id.tv_save:
                oldPassword = oldPasswordInput.getText().toString();
                newPassword = newPasswordInput.getText().toString();
                confirmPassword = confirmInput.getText().toString();
                // All three entries must be non-empty before the match check; an empty entry shows
                // "密码不能为空" even if the others differ. Only the new and confirmation values are
                // compared, e.g. "abc" against "abd" gives the mismatch toast, and the old
                // password is sent without any local check.
                if (!oldPassword.equals("") && !newPassword.equals("") && !confirmPassword.equals("")) {
                    if (newPassword.equals(confirmPassword)) {
                        submitPasswordChange();
                    } else {
                        Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificate_login);
        //读取保存的密码
        savedPassword = SpUtil.getPreference(this, "password", "password");
        initViews();
    }
}
