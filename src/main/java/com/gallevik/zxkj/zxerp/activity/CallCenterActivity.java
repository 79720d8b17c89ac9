/*
 * Shows a merchant's contact channels and turns a tap on each row into an action: opening a chat
 * link, copying an account to the clipboard, or opening the dialer. onCreate inflates the layout,
 * binds the six value TextViews and row listeners in initViews, then requests the contact data
 * through loadContactInfo, whose callback is built with this activity. onClick reads each value
 * back from its TextView at tap time, and the literal 暂无 is treated as "not set", which gives a
 * toast instead of an action. Dialing without CALL_PHONE stores the number in pendingDialNumber
 * and requests the permission with code 100; getYes then dials it once the permission is granted.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * 呼叫中心
 */

public class CallCenterActivity extends BaseActivity implements View.OnClickListener {

    TextView qqText;
    TextView enterpriseQqText;
    TextView dailyAccountText;
    TextView weixinText;
    TextView telephoneText;
    TextView mobileText;
    /**
     * Number chosen just before the CALL_PHONE request. getYes reads it after the grant, so it
     * must be set before send() is called. Only the last tapped number is kept.
     */
    private String pendingDialNumber;
    /**
     * Every row layout gets this activity as its click listener, and the child TextView of each
     * row is kept so onClick can read the value currently shown.
     */
    private void initViews() {
        ((ImageView) findViewById(R.id.back_imageview)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.customer_qq_layout)).setOnClickListener(this);
        qqText = (TextView) findViewById(R.id.customer_qq_textview);
        ((RelativeLayout) findViewById(R.id.enterprise_qq_layout)).setOnClickListener(this);
        enterpriseQqText = (TextView) findViewById(R.id.enterprise_qq_textview);
        ((RelativeLayout) findViewById(R.id.daily_account_layout)).setOnClickListener(this);
        dailyAccountText = (TextView) findViewById(R.id.daily_account_textview);
        ((RelativeLayout) findViewById(R.id.weixin_layout)).setOnClickListener(this);
        weixinText = (TextView) findViewById(R.id.weixin_textview);
        ((RelativeLayout) findViewById(R.id.telephone_layout)).setOnClickListener(this);
        telephoneText = (TextView) findViewById(R.id.telephone_textview);
        ((RelativeLayout) findViewById(R.id.mobile_layout)).setOnClickListener(this);
        mobileText = (TextView) findViewById(R.id.mobile_textview);

    }
    /**
     * 开启当前Activity
     */
    public static void start(Context context) {
        // Explicit intent with no extras; the screen fetches everything it shows in onCreate.
        Intent intent = new Intent();
        intent.setClass(context,CallCenterActivity.class);
        context.startActivity(intent);
    }
    /**
     * 加载商家联系方式
     */
    private void loadContactInfo() {
        // The map stays empty, so the request carries no business parameters, only what
        // buildSignedUrlWithUser builds from authKey and authToken, which are inherited from
        // BaseActivity, for the method name customer.customer.customer.contact.
        TreeMap<String, String> params = new TreeMap<>();

        String signedUrlWithUser = AppHelper.buildSignedUrlWithUser(params, authKey, "customer.customer.customer.contact",authToken);

        // Asynchronous POST with everything in the signed URL and no body parameters. The response
        // goes to CallCenterContactCallback, which is given this activity.
        OkHttpUtils.post()
                .url(signedUrlWithUser)
                .build()
                .execute(new CallCenterContactCallback(this));
    }
    /**
     * Runs when request 100 is refused. The settings dialog appears only if the user chose never
     * to be asked again; otherwise a later tap simply asks again.
     */
    @PermissionNo(100)
    private void getNo(List<String> list) {
        if (AndPermission.hasAlwaysDeniedPermission(this, list)) {
            AndPermission.defaultSettingDialog(this, 1).show();
        }
    }


    /**
     * Runs when request 100 is granted. It dials pendingDialNumber, which the telephone or mobile
     * branch of onClick set just before the request.
     */
    @PermissionYes(100)
    private void getYes(List<String> list) {
        Intent i = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:"+pendingDialNumber));
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_imageview:
                finish();
                break;
            case R.id.customer_qq_layout:
                String customerQq = qqText.getText().toString();
                String s1 = "mqqwpa://im/chat?chat_type=wpa&uin=";
                if (!customerQq.equals("暂无")) {
                    // The package is checked first because startActivity throws
                    // ActivityNotFoundException when no app handles the mqqwpa scheme.
                    Boolean aBoolean = AppHelper.isPackageInstalled(this, "com.tencent.mobileqq");
                    if (aBoolean) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s1 + customerQq));
                        startActivity(intent);
                    } else {
                        Toast.makeText(this,"请先安装手机QQ",Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this,"商家没有设置个人qq",Toast.LENGTH_LONG).show();

                }
                break;
            // Same flow as the personal row; only the source TextView and the toast text differ.
            case R.id.enterprise_qq_layout:
                String enterpriseQq = enterpriseQqText.getText().toString();
                String s = "mqqwpa://im/chat?chat_type=wpa&uin=";
                if (!enterpriseQq.equals("暂无")){
                    Boolean aBoolean = AppHelper.isPackageInstalled(this, "com.tencent.mobileqq");
                    if (aBoolean) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s + enterpriseQq));
                        startActivity(intent);
                    } else {
                        Toast.makeText(this,"请先安装手机QQ",Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this,"商家没有设置企业qq",Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.daily_account_layout: // 复制旺旺账号
                String dailyAccount = dailyAccountText.getText().toString();
                if (!dailyAccount.equals("暂无")){
                    // Copies the account rather than opening an app; "text" is only the clip's
                    // label.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", dailyAccount);
                    cmb.setPrimaryClip(clip);
                    Toast.makeText(this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this,"商家没有设置旺旺账号",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.weixin_layout:
                String weixinNumber = weixinText.getText().toString();
                if (!weixinNumber.equals("暂无")){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", weixinNumber);
                    cmb.setPrimaryClip(clip);
                    Toast.makeText(this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this,"商家没有设置微信账号",Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.telephone_layout:
                String telephoneText = this.telephoneText.getText().toString();
                if (!telephoneText.equals("暂无")){
                    // With the permission already held, the dialer opens at once. ACTION_DIAL only
                    // fills in the number, and the user still confirms the call.
                    if (AndPermission.hasPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
                        Intent inte = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneText));
                        startActivity(inte);
                    } else {
                        // Stored before send() because the grant arrives later in getYes, which
                        // has no other way to learn which number was tapped.
                        pendingDialNumber = telephoneText;
                        Log.d("打电话权限","我来申请权限了");
                        AndPermission.with(this).requestCode(100).permission(new String[]{Manifest.permission.CALL_PHONE}).send();
                    }
                }
                else {
                    Toast.makeText(this,"商家没有设置电话",Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.mobile_layout:
                // Mirrors the telephone branch. Both branches share pendingDialNumber and request
                // code 100, so the row tapped last is the one dialed.
                String mobileText = this.mobileText.getText().toString();
                if (!mobileText.equals("暂无")){
                    if (AndPermission.hasPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
                        Intent inte = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileText));
                        startActivity(inte);
                    } else {
                        pendingDialNumber = mobileText;
                        Log.d("打电话权限","我来申请权限了");
                        AndPermission.with(this).requestCode(100).permission(new String[]{Manifest.permission.CALL_PHONE}).send();

                    }
                }
                else {
                    Toast.makeText(this,"商家没有设置手机",Toast.LENGTH_LONG).show();

                }
            break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_center);

        // Views are bound before the request is sent. The contact data is requested once per
        // creation, not on resume.
        initViews();
        loadContactInfo();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Receives the system's answer to the CALL_PHONE request made in onClick and passes every
        // argument on exactly as received.
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
