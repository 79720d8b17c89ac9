/*
 * Resets a customer's password. The customer id comes from the intent, and the user types the new
 * password twice. When both entries match, submit shows the loading view and posts a signed
 * request whose reply goes to a callback given this activity. A check box changes password
 * visibility through a listener that is also given this activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 修改客户密码页面
 */
public class ModifyCustomerPwActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * Shown on submit and not hidden anywhere in this class.
     */
    View loadingView;
    EditText passwordEdit, confirmEdit;//新密码输入框，新密码二次输入框
    private String customerId;//用户id

    /**
     * Stores the id under "customer_id", which onCreate reads back.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyCustomerPwActivity.class);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }

    private void initViews() {
        loadingView = findViewById(R.id.layout_loading);
        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        TextView submitButton = (TextView) findViewById(R.id.tv_submit);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        passwordEdit = (EditText) findViewById(R.id.et_new_password);
        confirmEdit = (EditText) findViewById(R.id.et_confirm_password);
        CheckBox showCheckBox = (CheckBox) findViewById(R.id.cb_show_password);
        // The listener receives the activity itself, not the two edit boxes.
        showCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener2(ModifyCustomerPwActivity.this));
    }

    /**
     * 将新密码提交服务器
     */
    private void submitReset() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("customer_id", customerId);
        // Both password values are read from confirmEdit; onClick calls this only after checking
        // that the two boxes hold the same text.
        treeMap.put("password", confirmEdit.getText().toString());
        treeMap.put("confirm_password", confirmEdit.getText().toString());
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "supplier.customer.customer.resetPassword", app_id);
        // The same three values are sent as post parameters, matching the signed map entry for
        // entry.
        OkHttpUtils.post().url(sign)
                .addParams("customer_id", customerId)
                .addParams("password", confirmEdit.getText().toString())
                .addParams("confirm_password", confirmEdit.getText().toString())
                .build().execute(new ModifyPasswordCallback(ModifyCustomerPwActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_submit:
                // Text equality is the only check made, so two empty boxes also pass and are
                // submitted.
                if (passwordEdit.getText().toString().equals(confirmEdit.getText().toString())) {
                    submitReset();
                } else {
                    Toast.makeText(ModifyCustomerPwActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_customer_pw);
        // Read before initViews; if the extra is missing, customerId stays null.
        customerId = getIntent().getStringExtra("customer_id");
        initViews();
    }
}
