/*
 * Security settings screen: a back icon closes it, and two rows open the login-password and
 * payment-password change screens. onCreate sets the layout before initViews, because findViewById
 * searches only the content view that has been set. onClick then routes each click by view id.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Registers this activity as the listener for all three clickable views; onClick tells them
     * apart by id.
     */
    private void initViews() {
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        // 修改登录密码
        RelativeLayout modificateLoginButton = (RelativeLayout) findViewById(R.id.modificate_login_psw);
        modificateLoginButton.setOnClickListener(this);

        // 修改支付密码
        RelativeLayout modificatePayButton = (RelativeLayout) findViewById(R.id.modificate_pay_psw);
        modificatePayButton.setOnClickListener(this);
    }

    private void setupData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.modificate_login_psw:
                // Both targets are started with plain explicit intents that carry no extras.
                Intent loginIntent = new Intent(this, ModificateLoginActivity.class);
                startActivity(loginIntent);
                break;
            case R.id.modificate_pay_psw:
                Intent paylIntent = new Intent(this, ModificatePayPswActivity.class);
                startActivity(paylIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        initViews();
        setupData();
    }
}
