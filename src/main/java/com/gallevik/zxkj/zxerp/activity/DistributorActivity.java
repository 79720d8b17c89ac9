/*
 * Shows the signed-in user's account profile and binding status, and routes taps to the screens
 * that edit them. onCreate binds views, then issues two requests. The first is a Base64-encoded
 * batch asking two service methods for account and customer fields. The second checks a
 * third-party binding with open_type "1". Replies go to AccountInfoCallback and
 * BindStatusCallback, and the unbind button sends the same parameters through deleteBinding to
 * UnbindWechatCallback. A ResultStatus event with code 130 reloads only the profile batch.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * 分销商界面
 */
public class DistributorActivity extends BaseActivity implements View.OnClickListener {

    //初始化用户信息数据
    private String requestUrl;
    /**
     * Loading overlay; shown, with contentLayout hidden, as soon as views are bound.
     */
    View loadingView;
    /**
     * Content container, looked up by the id empty_layout, hidden at start.
     */
    LinearLayout contentLayout;
    TextView accountView;
    TextView mobileValueView;
    TextView emailValueView;
    TextView qqValueView;
    TextView positionValueView;
    TextView emailBindView;
    //绑定手机
    TextView bindMobileView;
    ImageView avatarView;
    TextView mobileLabelView;
    ImageView mobileIcon;
    TextView headerView;
    TextView nameValueView;
    /**
     * Label of the phone-binding row; no click handler is attached to it.
     */
    TextView mobileBindingView;
    TextView myMobileView;
    // 我的电话的号码
    TextView myMobileValueView;
    TextView wechatBindView;
    TextView wechatValueView;
    TextView bindEmailView;
    ImageView mobileArrow;
    //解绑
    TextView unbindButton;
    //验证手机
    TextView verifyMobileView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor);
        // Registered before the requests so a code-130 event reaches onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        bindViews();
        // The two requests are started one after the other, and neither waits for the other's
        // reply.
        loadUserInfo();
        checkBinding();
    }

    private void bindViews() {
        loadingView = findViewById(R.id.loading_overlay);
        contentLayout = (LinearLayout) findViewById(R.id.empty_layout);
        // The screen starts with the overlay shown and the content hidden.
        loadingView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        findViewById(R.id.img_return).setOnClickListener(this);
        findViewById(R.id.rl_security_view_details).setOnClickListener(this);

        //关联到的账号
        accountView = (TextView) findViewById(R.id.tv_account);
        //邮箱绑定
        emailBindView = (TextView) findViewById(R.id.tv_bound_eml);
        emailBindView.setOnClickListener(this);
        //没有绑定时执行操作
        bindEmailView = (TextView) findViewById(R.id.tv_bind_eml);
        bindEmailView.setOnClickListener(this);
        //绑定的邮箱
        emailValueView = (TextView) findViewById(R.id.tv_value_eml);
        //用户头像
        avatarView = (ImageView) findViewById(R.id.header_image_view);
        //绑定的手机号
        mobileLabelView = (TextView) findViewById(R.id.tv_mobilephone_label);
        //验证手机号码
        verifyMobileView = (TextView) findViewById(R.id.tv_verify_mobile);
        verifyMobileView.setOnClickListener(this);
        //绑定手机号码
        bindMobileView= (TextView) findViewById(R.id.tv_bind_mobile);
        bindMobileView.setOnClickListener(this);
        //电话号码绑定的值
        mobileValueView = (TextView) findViewById(R.id.tv_value_mobile);
        //手机图标
        mobileIcon = (ImageView) findViewById(R.id.iamge_vew_moblie);
        //电话绑定
        mobileBindingView = (TextView) findViewById(R.id.tv_mobile_binding);
        //我的电话
        myMobileView = (TextView) findViewById(R.id.tv_my_mobile);
        myMobileView.setOnClickListener(this);
        //我的电话号码
        myMobileValueView = (TextView) findViewById(R.id.tv_my_mobile_value);
        //微信绑定
        wechatBindView = (TextView) findViewById(R.id.tv_wechat_binding);
        wechatBindView.setOnClickListener(this);
        //关联过的微信
        wechatValueView = (TextView) findViewById(R.id.tv_value_wechat);
        //每个关联的箭头
        mobileArrow = (ImageView) findViewById(R.id.iamge_mobile);
        headerView = (TextView) findViewById(R.id.tv_polymerize_personal_name);

        //定制化姓名
        nameValueView = (TextView) findViewById(R.id.tv_name_value);
        //定制化姓名点击事件
        ((RelativeLayout) findViewById(R.id.rl_name)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_post)).setOnClickListener(this);

        //定制化职务
        positionValueView = (TextView) findViewById(R.id.tv_post_value);

        //定制化QQ
        qqValueView = (TextView) findViewById(R.id.tv_qq_value);
        ((RelativeLayout) findViewById(R.id.rl_qq)).setOnClickListener(this);

        //切换身份
        TextView switchButton = (TextView) findViewById(R.id.tv_select_identity);
        switchButton.setOnClickListener(this);
        //解绑操作
        unbindButton = (TextView) findViewById(R.id.tv_unbind);
        unbindButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回 ----------------------------------------------------------------------------------
            case R.id.img_return:
                finish();
                break;
            //账户与安全 ----------------------------------------------------------------------------------
            case R.id.rl_security_view_details:
                SecurityDetailActivity.start(this);
                break;
            //邮箱绑定跳转 ----------------------------------------------------------------------------------
            case R.id.tv_bound_eml:
                // The bound and unbound email entries both open BindEmlActivity with no extras.
                Intent intent = new Intent(this,BindEmlActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_bind_eml:
                Intent intentbind = new Intent(this,BindEmlActivity.class);
                startActivity(intentbind);
                break;
            //绑定手机号码 ----------------------------------------------------------------------------------
            case R.id.tv_verify_mobile:
                // The two VerifyMobileActivity entries differ only in the "name" extra: "bing"
                // here and "my" for tv_my_mobile below.
                Intent verifyMobileIntent = new Intent(this,VerifyMobileActivity.class);
                verifyMobileIntent.putExtra("name","bing");
                startActivity(verifyMobileIntent);
                break;
            case R.id.tv_bind_mobile:
                Intent bindMobileIntent = new Intent(this,BindMobileActivity.class);
                startActivity(bindMobileIntent);
                break;
            //验证替换手机号 ----------------------------------------------------------------------------------
            case R.id.tv_my_mobile:
                Intent verifyMyIntent = new Intent(this,VerifyMobileActivity.class);
                verifyMyIntent.putExtra("name","my");
                startActivity(verifyMyIntent);
                break;
            //定制化姓名修改 ----------------------------------------------------------------------------------
            case R.id.rl_name:
                Intent modifyName = new Intent(this,ModifyNameActivity.class);
                startActivity(modifyName);
                break;
            //定制化职务修改 ----------------------------------------------------------------------------------
            case R.id.rl_post:
                Intent modifyPosition = new Intent(this,ModifyPositionActivity.class);
                startActivity(modifyPosition);

                break;
            //定制化QQ修改 ----------------------------------------------------------------------------------
            case R.id.rl_qq:
                Intent modifyQQ = new Intent(this,ModifyQQActivity.class);
                startActivity(modifyQQ);
                break;
            //切换身份 ----------------------------------------------------------------------------------
            case R.id.tv_select_identity:
                Intent switchUser = new Intent(this,SwitchUserActivity.class);
                startActivity(switchUser);
                break;
            //解绑 ----------------------------------------------------------------------------------
            case R.id.tv_unbind:
                // Unbinding starts at once; this handler has no confirmation step.
                deleteBinding();
                break;

        }

    }


    private void loadUserInfo() {
        //1
        TreeMap<String,String> userInfoRqustParam = new TreeMap<>();
        String fields1="center_mobile,center_email,username";
        userInfoRqustParam.put("user_id", userId);
        userInfoRqustParam.put("fields", fields1);
        //拼装
        TreeMap<String,TreeMap<String,String>> userInfoMap = AppHelper.buildBatchParams(userInfoRqustParam,userId, "front.passport.account.userinfo",token);
        //2
        TreeMap<String,String> userRqustParam = new TreeMap<>();
        String fields2="position,qq,customer_name,mobile,email";
        userRqustParam.put("user_id", userId);
        userRqustParam.put("fields", fields2);
        //拼装
        TreeMap<String,TreeMap<String,String>> userMap = AppHelper.buildBatchParams(userRqustParam,userId,"customer.customer.customer.myInfo",token);

        // TreeMap sorts its keys, so Gson writes "mymap" before "usermap":
        // {"mymap":{...},"usermap":{...}}.
        TreeMap<String,TreeMap<String,TreeMap<String,String>>> requestTreeMap = new TreeMap<>();
        requestTreeMap.put("usermap",userInfoMap);
        requestTreeMap.put("mymap",userMap);

        //生成 json
        Gson gson = new Gson();
        String request = gson.toJson(requestTreeMap);
        String urlEncoded = null;
        try {
            // The JSON's UTF-8 bytes are Base64-encoded with Base64.DEFAULT, which inserts line
            // breaks into long output, and the result is read back as a String.
            urlEncoded = new String(Base64.encode(request.getBytes("UTF-8"), Base64.DEFAULT),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //batch初始化完毕


        TreeMap<String,String> requestTestMap = new TreeMap<>();
        // This single "request" entry is used both to build the batch URL and as the only form
        // parameter.
        requestTestMap.put("request", urlEncoded);


        // 用batchURL方法转换
        requestUrl = AppHelper.buildBatchUrl(requestTestMap,userId,token);

        OkHttpUtils.post()
                .url(requestUrl)
                .addParams("request", urlEncoded)
                .build()
                .execute(new AccountInfoCallback(this));


    }

    private void checkBinding() {
        /**
         * 检查是否绑定了第三方账号
         */
        TreeMap<String,String> checkBindingMapParam = new TreeMap<>();
        // The same user_id and open_type pair goes into the map used to build the URL and into the
        // form body.
        checkBindingMapParam.put("user_id", userId);
        checkBindingMapParam.put("open_type", "1");
        String url = AppHelper.buildSignedUrlWithUser(checkBindingMapParam,userId,"front.passport.openUser.checkBinding",token);
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id",userId)
                .addParams("open_type","1")
                .build()
                .execute(new BindStatusCallback(this));


    }


    private void deleteBinding() {
        /**
         * 删除自己绑定的第三方账号
         */
        TreeMap<String,String> deleteBindingMapParam = new TreeMap<>();
        // Same parameters as checkBinding, so both calls address the same binding kind;
        // UnbindWechatCallback handles the reply.
        deleteBindingMapParam.put("user_id", userId);
        deleteBindingMapParam.put("open_type", "1");
        String url = AppHelper.buildSignedUrlWithUser(deleteBindingMapParam,userId,"front.passport.openUser.deleteBinding",token);
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id",userId)
                .addParams("open_type","1")
                .build()
                .execute(new UnbindWechatCallback(this));


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ResultStatus resultStatus) {

        // Code 130 re-runs only the profile batch. Binding status is not checked again, and other
        // codes are ignored.
        switch (resultStatus.getCode()){
            case 130:

                loadUserInfo();
                break;
        }

    }

}
