/*
 * Signs a user in with username and password, then ties the openId passed at launch to that
 * account. start stores openId as an extra, and onCreate reads it. The login button checks that
 * both fields are non-empty; login then posts them without any user token, and the reply goes to
 * BindingWxLoginCallback. bindOpenId takes the user id and token from a completed login as
 * arguments and posts them with the stored openId to BindWxCallback, showing the shared progress
 * view.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class BindingWxActivity extends BaseActivity implements View.OnClickListener {

    private EditText usernameEdit;
    private EditText passwordEdit;
    TextView loginButton;
    View progressView;
    String TAG = "BindingWxActivity";
    /**
     * Null when the activity is launched without the "openId" extra.
     */
    private String openId;

    public static void start(Context context, String openId) {
        Intent intent = new Intent();
        intent.putExtra("openId", openId);
        intent.setClass(context, BindingWxActivity.class);
        context.startActivity(intent);
    }

    private void login(String username, String password) {
        Log.d(TAG, "username" + username);

        progressView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        // No user token exists before login, so this call signs without one.
        String url = AppHelper.buildSignedUrl(params, "", "front.passport.login.login");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("password", password)
                .build()
                .execute(new BindingWxLoginCallback(this));
    }

    private void initViews() {
        progressView = findViewById(R.id.progress_view);
        usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);

        loginButton = (TextView) findViewById(R.id.login);
        loginButton.setOnClickListener(this);

    }

    /**
     * 绑定标识
     */
    final void bindOpenId(String user_id, final String token) {
        progressView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        params.put("openid", openId);
        params.put("open_type", "1");
        // The token parameter hides the inherited token field, so this signature uses the value
        // passed in rather than the activity's stored one.
        String url = AppHelper.buildSignedUrl(params, token, "front.passport.openUser.bindingOpenid");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("user_id", user_id)
                .addParams("openid", openId)
                .addParams("open_type", "1")
                .build()
                .execute(new BindWxCallback(this));
    }


    /**
     * Shifts a view 15 px left and back. Each pass takes 100 ms, and a repeat count of 4 gives
     * five passes, about 500 ms in all, reversing each time, with the overshoot interpolator
     * swinging past each end.
     */
    public Animation shakeAnimation() {
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0, -15, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(4);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        return translateAnimation;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                String username = usernameEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // Only emptiness is checked, so whitespace-only input still sends a request.
                if (username.length() > 0 && password.length() > 0) {
                    login(username, password);
                } else {
                    Toast.makeText(this.getBaseContext(), "请完善信息", Toast.LENGTH_SHORT).show();
                }
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_wx);
        Intent intent = getIntent();
        // Read before initViews, but used only later, when bindOpenId runs.
        openId = intent.getStringExtra("openId");
        initViews();
    }

}
