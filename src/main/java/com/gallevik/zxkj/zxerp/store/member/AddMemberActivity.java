/*
 * Registers a new shop member in two server calls. The first requests a verification code for the
 * entered mobile number, and the second posts the username, mobile number and code together. Each
 * request builds its URL through AppHelper from a sorted parameter map plus the inherited appId
 * and appSecret. It then posts the same pairs as form fields and hands the response to its own
 * callback class. Clicks on the back icon, the register text and the send-code button all go
 * through the one onClick switch.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.util.MobileValidator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class AddMemberActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    String tag = AddMemberActivity.class.getSimpleName();
    private EditText etUsername;
    private EditText etMobile;
    private EditText etVcode;
    Button btnSendVcode;
    short status = 0;
    Handler handler = new Handler();


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, AddMemberActivity.class);
        context.startActivity(starter);
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout. The
     * username field takes focus first, so typing starts there.
     */
    private void initView() {
        loadingView = findViewById(R.id.loading_view);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_register)).setOnClickListener(this);
        etUsername = (EditText) findViewById(R.id.et_username);
        etUsername.setFocusable(true);
        etUsername.setFocusableInTouchMode(true);
        etUsername.requestFocus();
        etMobile = ((EditText) findViewById(R.id.et_mobile));
        etMobile.setFocusableInTouchMode(true);
        etVcode = ((EditText) findViewById(R.id.et_vcode));
        etVcode.setFocusableInTouchMode(true);
        btnSendVcode = ((Button) findViewById(R.id.btn_send_vcode));
        btnSendVcode.setOnClickListener(this);
    }

    /**
     * A request is sent only for a number that passes MobileValidator.isMobile; otherwise a short
     * toast appears and nothing is posted.
     */
    public void sendVcode() {
        String mobile = etMobile.getText().toString();

        if (!MobileValidator.isMobile(mobile)) {
            Toast.makeText(this, "\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is indeterminate and cannot be cancelled by the user, so it stays until
            // whatever holds it dismisses it. Here it is handed only to AddMemberCodeCallback.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "\u8bf7\u7a0d\u540e", "\u6b63\u5728\u53d1\u9001\u9a8c\u8bc1\u7801...", true, false);
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("mobile", mobile);
            // The map passed to the URL builder and the addParams calls below carry the same key
            // and value, so a new field must be added in both places.
            String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.user.sendVcode", appSecret);
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("mobile", mobile)
                    .build()
                    .execute(new AddMemberCodeCallback(this, progressDialog));
        }
    }

    /**
     * Called from onClick only when all three fields are non-empty; the mobile format is not
     * checked again here. The loading view is shown before the post, and AddMemberCallback
     * receives the response.
     */
    public void register(String username, String mobile, String vcode) {
        loadingView.setVisibility(View.VISIBLE);
        Log.d("username", username);
        Log.d("mobile", mobile);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.user.register", appSecret);
        OkHttpUtils.post().url(url)
                .addParams("username", username)
                .addParams("mobile", mobile)
                .addParams("vcode", vcode)
                .build()
                .execute(new AddMemberCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                String username = etUsername.getText().toString();
                String mobile = etMobile.getText().toString();
                String vcode = etVcode.getText().toString();
                // Any empty field, for example a blank code, stops here with a toast and no
                // request.
                if (username.length() == 0 || mobile.length() == 0 || vcode.length() == 0) {
                    Toast.makeText(this, "\u8bf7\u586b\u5199\u5b8c\u6574", Toast.LENGTH_SHORT).show();
                } else {
                    register(username, mobile, vcode);
                }
                break;
            case R.id.btn_send_vcode:
                sendVcode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up views in it.
        setContentView(R.layout.activity_addmember);
        initView();
    }
}
