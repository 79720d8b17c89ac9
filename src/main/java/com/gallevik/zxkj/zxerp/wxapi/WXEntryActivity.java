/*
 * Login screen that offers username/password login and WeChat authorization, and implements the
 * two a(...) methods of com.b.a.b.g.b. Password login reads the inputs in onClick and posts a
 * signed request in login; LoginCallback then calls fetchAccountInfo, whose SwitchUserCallback
 * picks the next screen. WeChat login sends a request from wxLogin; a reply with value 0 passes
 * its code to requestAccessToken, and checkOpenId and loginWithOpenId continue the openid path
 * through their callbacks. Package-private fields such as progressView, the icons, username,
 * password and dataList are shared with those helper classes.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.PhoneVerifyActivity;
import com.gallevik.zxkj.zxerp.activity.RegisterActivity;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.SwitchUserBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TreeMap;

/**
 * 登录界面，同时处理微信登录（向微信请求授权）
 * <p/>
 * 微信登录部分是微信OAuth2的流程
 */
public class WXEntryActivity extends BaseActivity implements View.OnClickListener, com.b.a.b.g.b {

    /**
     * The callback classes also read this log tag.
     */
    String logTag = "WXEntryActivity";

    // 启动此界面
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, WXEntryActivity.class);
        context.startActivity(starter);
    }

    //退出标记
    Boolean exitPending = false;

    //账号输入框
    private EditText usernameInput;
    //密码输入框
    private EditText passwordInput;
    //显示密码的图标
    private ImageView showPasswordIcon;
    //隐藏密码的图标
    private ImageView hidePasswordIcon;

    //    活动根布局
    private RelativeLayout rootLayout;
    //    用户名输入框前面的大图标
    ImageView usernameIcon;

    //    登录按钮
    TextView loginButton;
    //    密码输入框前面的大图标
    ImageView passwordIcon;

    //    用户名输入框后面的清空按钮
    ImageView usernameClearIcon;

// 微信
    private com.b.a.b.g.a wxApi;
    //两次按返回键退出的计时器
    private Timer exitTimer = new Timer();

    //    输入的用户名
    String username;

    //    输入的密码
    String password;

    //    保存的密码
    private String savedPassword;

    //    账号列表
    List<SwitchUserBean.DataBean.ListBean> dataList;

    //  加载动画
    View progressView;

    //    密码输入框后面的清空按钮
    ImageView passwordClearIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        //获取记住的用户名、密码
        username = SpUtil.getPreference(this, "user_name", "user_name");
        savedPassword = SpUtil.getPreference(this, "password", "password");
        // initWxApi runs before bindViews, and setupListeners needs both the bound views and the
        // username/savedPassword read above, so this order must stay.
        initWxApi();
        bindViews();
        setupListeners();
    }

    private void initWxApi() {
        //先注册，再处理微信传来的Intent
        wxApi = com.b.a.b.g.c.a(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.a("YOUR_WECHAT_APP_ID");
        wxApi.a(getIntent(),this);
    }

    //用微信授予的code请求授权令牌
    private void requestAccessToken(String code) {
        // 微信授权令牌接口的地址取自设置 wechat_oauth_url
        String url = getString(R.string.wechat_oauth_url);
        // The code is posted with grant_type authorization_code, and the reply goes to
        // AccessTokenCallback together with this activity.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("appid", "YOUR_WECHAT_APP_ID")
                .addParams("secret", "YOUR_WECHAT_APP_SECRET")
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .build()
                .execute(new AccessTokenCallback(WXEntryActivity.this));
    }

    /**
     * Builds a signed URL for the checkOpenid method from the same openid/open_type pairs that are
     * then posted as form fields; the TreeMap holds the keys in sorted order. No token is passed,
     * and BindCheckCallback also receives the openid.
     */
    final void checkOpenId(String openId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("openid", openId);
        params.put("open_type", "1");
        String url = AppHelper.buildSignedUrl(params, "","front.passport.openUser.checkOpenid");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("openid", openId)
                .addParams("open_type", "1")
                .build()
                .execute(new BindCheckCallback(this, openId));
    }

    /**
     * 用微信的openid进行登录操作
     * @param openId
     */
    final void loginWithOpenId(String openId) {
        // Unlike checkOpenId, this shows the progress view before posting; OpenIdLoginCallback
        // handles the reply.
        progressView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("openid", openId);
        params.put("open_type", "1");
        String url = AppHelper.buildSignedUrl(params, "","front.passport.login.openidLogin");

        OkHttpUtils
                .post()
                .url(url)
                .addParams("openid", openId)
                .addParams("open_type", "1")
                .build()
                .execute(new OpenIdLoginCallback(this));

    }

    /**
     * 登录成功后，获取关联用户列表
     * @param token
     */
    void fetchAccountInfo(String token) {
        // Unlike the login calls, the access token is passed to buildSignedUrl. The fields list
        // includes the user_type, user_id, username and supplier_company_name values that
        // SwitchUserCallback reads from each entry.
        progressView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("fields", "user_type,supplier_company_name,user_type_name,username,user_id");
        String url = AppHelper.buildSignedUrl(params, token, "front.passport.account.index");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("fields", "user_type,supplier_company_name,user_type_name,username,user_id")
                .build()
                .execute(new SwitchUserCallback(WXEntryActivity.this));
    }

    private void bindViews() {
        // Every view used by the watchers, the callbacks and setupListeners is looked up here, so
        // this must run before any of them.
        progressView = findViewById(R.id.progressbar);
        rootLayout = (RelativeLayout) findViewById(R.id.wechat_root_layout);
        //用户名清空按钮
        usernameClearIcon = (ImageView) findViewById(R.id.username_clear_icon);
        //用户名小图标
        usernameIcon = (ImageView) findViewById(R.id.username_icon);
        //用户名输入框
        usernameInput = (EditText) findViewById(R.id.user_name_input);
        //密码清空按钮
        passwordClearIcon = (ImageView) findViewById(R.id.password_clear_icon);
        //密码小图标
        passwordIcon = (ImageView) findViewById(R.id.password_icon);
        //密码输入框
        passwordInput = (EditText) findViewById(R.id.password_input);

        //登录按钮
        loginButton = (TextView) findViewById(R.id.login_btn);

        //微信登录按钮
        ((TextView) findViewById(R.id.wechat_signin)).setOnClickListener(this);
        //注册按钮
        ((RelativeLayout) findViewById(R.id.login_signup)).setOnClickListener(this);
        //手机号登录按钮
        ((TextView) findViewById(R.id.login_signin)).setOnClickListener(this);

//ImageView显示密码的图标
        showPasswordIcon = (ImageView) findViewById(R.id.show_password_icon);
        showPasswordIcon.setOnClickListener(this);

        //ImageView隐藏密码的图标
        hidePasswordIcon = (ImageView) findViewById(R.id.hide_password_icon);
        // The show and hide icons share onClick, which swaps their visibility so that only one is
        // visible after each tap.
        hidePasswordIcon.setOnClickListener(this);
    }

    private void setupListeners() {
        //填入保存的用户名和密码
        usernameInput.setText(username);
        // Puts the cursor after the saved username rather than at the start.
        usernameInput.setSelection(usernameInput.getText().length());

        passwordInput.setText(savedPassword);


        //监听用户名和密码输入框是否为空
        usernameInput.addTextChangedListener(new UsernameWatcher(this));
        // The watchers are attached only after the saved text was filled in, so they did not fire
        // for it; the two blocks below set the initial icons by the same empty/non-empty rule.
        passwordInput.addTextChangedListener(new PasswordWatcher(this));

        if (usernameInput.getText().toString().equals("")) {
            usernameClearIcon.setVisibility(View.GONE);
            usernameIcon.setVisibility(View.VISIBLE);
        } else {
            usernameIcon.setVisibility(View.GONE);
            usernameClearIcon.setVisibility(View.VISIBLE);
        }

        if (passwordInput.getText().toString().equals("")) {
            passwordClearIcon.setVisibility(View.GONE);
            passwordIcon.setVisibility(View.VISIBLE);
        } else {
            passwordIcon.setVisibility(View.GONE);
            passwordClearIcon.setVisibility(View.VISIBLE);
        }

        //设置根布局，点击消失软键盘
        rootLayout.setOnTouchListener(new HideKeyboardListener(WXEntryActivity.this));
        //登录按钮点击事件
        loginButton.setOnClickListener(this);
    }

    private void wxLogin() {
        if (!wxApi.a()) {  // 检查微信是否已安装
            showToast("没有安装微信");
        } else {
            com.b.a.b.e.f req = new com.b.a.b.e.f();
            req.c = "snsapi_userinfo"; // 授权方式    snsapi_userinfo是login授权
            req.d = "com.lht.bridge.session";
            // 向微信发送授权请求
            wxApi.a(req);
        }


    }

    @Override
    public void a(com.b.a.b.d.a req) {

    }

    /**
     * Every branch shows its toast, including the branches that call finish, because finish does
     * not stop this method. Only a value of 0 keeps the screen open: the reply is cast to
     * com.b.a.b.e.g and its e field is passed on as the code. -4, -2 and any other value close the
     * screen.
     */
    @Override
    public void a(com.b.a.b.d.b resp) {
        final String result;

        switch (resp.a) {
            case -4: {
                result = "用户拒绝";
                finish();
                break;
            }
            case -2: {
                result = "用户取消";
                finish();
                break;
            }
            case 0: {
                result = "微信授权成功";
                //微信授权成功后，进行请求授权操作，来登录。
                String code = ((com.b.a.b.e.g) resp).e;
                //参数是微信授予的code，请求令牌
                requestAccessToken(code);
                break;
            }
            default: {
                result = "微信授权失败";
                finish();
                break;
            }
        }
        showToast(result);
    }

    @Override
    public void onBackPressed() {
        // The first press only sets exitPending and schedules ResetFlagTask on exitTimer 2000 ms
        // later; a second press while exitPending is still true calls app.exitApp().
        if (!exitPending) {
            exitPending = true;
            showToast("再按一次返回键退出程序");
            ResetFlagTask resetTask = new ResetFlagTask(this);
            exitTimer.schedule(resetTask, 2000);
        } else {
            app.exitApp();
        }
    }

    //    文字左右抖动的动画
    public Animation createShakeAnimation() {
        // 向左边和向右边抖动的动画
        final TranslateAnimation shakeAnimation = new TranslateAnimation(0, -15f, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator()); // 回弹的效果
        shakeAnimation.setDuration(100);   //每次的时长
        // With REVERSE and 4 repeats, the move runs 5 times at 100 ms each: out to -15 px, back,
        // out, back, out, about 500 ms in all. OvershootInterpolator lets each pass go a little
        // past its target before it settles.
        shakeAnimation.setRepeatCount(4);   //重复的次数4次。
        shakeAnimation.setRepeatMode(Animation.REVERSE); //如何重复的方式
        return shakeAnimation;
    }

    /**
     * 登录网络请求
     */
    private void login() {
        // The progress view shown here is hidden by LoginCallback on both success and error.
        progressView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        // No token exists yet, so an empty string is passed; username and password go both into
        // the signed map and into the form body.
        String url = AppHelper.buildSignedUrl(params, "","front.passport.login.login");

        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", username)
                .addParams("password", password)
                .build()
                .execute(new LoginCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //显示密码
            case R.id.show_password_icon:
                //显示
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                // The cursor is put back at the end of the text after the display switches to
                // plain characters.
                passwordInput.setSelection(passwordInput.getText().length());
                showPasswordIcon.setVisibility(View.GONE);
                hidePasswordIcon.setVisibility(View.VISIBLE);
                break;
            //隐藏密码
            case R.id.hide_password_icon:
                //隐藏
                passwordInput.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                passwordInput.setSelection(passwordInput.getText().length());
                showPasswordIcon.setVisibility(View.VISIBLE);
                hidePasswordIcon.setVisibility(View.GONE);
                break;
            case R.id.login_btn:
                //用户名和密码都不为空才进行登录
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                // The values are stored on the activity before login() because LoginCallback saves
                // these same fields after success. An empty username or password shows a toast and
                // sends nothing.
                if (username.length() > 0 && password.length() > 0) {
                    login();
                } else {
                    //请完善信息
                    showToast("请完善信息");
                }
                break;
            //微信登录
            case R.id.wechat_signin: {
                wxLogin();
                break;
            }
            //注册
            case R.id.login_signup: {
                // Register and phone-code login open new screens over this one without finishing
                // it, using the same slide transition.
                startActivity(new Intent(WXEntryActivity.this, RegisterActivity.class));
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                break;
            }
            //手机验证码登录
            case R.id.login_signin:{
                startActivity(new Intent(WXEntryActivity.this, PhoneVerifyActivity.class));
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                break;
            }
        }
    }

}
