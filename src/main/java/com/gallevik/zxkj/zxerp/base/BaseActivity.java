/*
 * Base for every screen. onCreate registers the activity with the application, makes one
 * CommonResponseChecker, and reads the stored operator id and token into fields that subclasses
 * use under many names. readCredentials sets every id alias from operate_user_id and every token
 * alias from token. getUserPermissions saves a new operator id and rereads both, so all aliases
 * change together. onDestroy takes the activity out of the application's list before the framework
 * teardown.
 */
package com.gallevik.zxkj.zxerp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.utils.CommonResponseChecker;
import com.gallevik.zxkj.zxerp.utils.SpUtil;

/**
 * 所有界面的基类：登记到应用的界面容器，读出登录令牌和当前操作用户，提供响应检查和提示。
 * 请求签名用到的两个凭证（登录令牌 token 和操作用户 operate_user_id）在子类里有许多名字，这里都声明。
 */
public class BaseActivity extends AppCompatActivity {
    protected MyApplication app;

    // 当前操作用户的 id（SpUtil operate_user_id）
    public String userId, user_id, uuid, k, authUser, accessUser, username, robot, account,
            appId, appid, appKey, macKey, authKey, appType, secretKey, signKey, supplierCode, appScrectCode;
    // 登录令牌（SpUtil token）
    public String token, userToken, accessToken, authToken, signToken, j, appSecret, sessionKey,
            dataKey, secret, key, userKey, app_id;

    // 响应检查：code 为 0 时返回原文，否则提示并返回 null
    public CommonResponseChecker responseChecker, responseParser, responseHelper, resultChecker,
            jsonHelper, responseHandler, resultHelper, parser, checker, api, validator, decoder,
            dataParser, jsonUtil, payParser, loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) MyApplication.getInstance();
        app.addActivity(this);
        // One checker instance is shared by all sixteen names, so any state it holds is the same
        // under each name.
        responseChecker = responseParser = responseHelper = resultChecker = jsonHelper = responseHandler
                = resultHelper = parser = checker = api = validator = decoder = dataParser = jsonUtil
                = payParser = loadingDialog = new CommonResponseChecker(this);
        // Runs last and is overridable, so BaseMgActivity's version also runs here and sees the
        // fields just set.
        readCredentials();
    }

    @Override
    protected void onDestroy() {
        app.removeActivity(this);
        super.onDestroy();
    }

    protected void readCredentials() {
        // Chained assignment gives all nineteen id aliases the same value. Assigning one of them
        // later does not update the others.
        userId = user_id = uuid = k = authUser = accessUser = username = robot = account = appId = appid
                = appKey = macKey = authKey = appType = secretKey = signKey = supplierCode = appScrectCode
                = SpUtil.getPreference(this, "operate_user_id", "operate_user_id");
        token = userToken = accessToken = authToken = signToken = j = appSecret = sessionKey = dataKey
                = secret = key = userKey = app_id
                = SpUtil.getPreference(this, "token", "token");
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 选定账户后，记下其用户 id 作为当前操作用户。
     */
    public void getUserPermissions(String userId) {
        // Writes the new id first and then rereads, so every alias and a subclass's api field
        // change at once. The token is reread from storage as well.
        SpUtil.putStringPreference(this, "operate_user_id", "operate_user_id", userId);
        readCredentials();
    }

    /**
     * Must be called right after finish or startActivity for the animation pair to take effect.
     */
    public void playBackTransition() {
        overridePendingTransition(R.anim.silde_in_from_left_to_right_anim, R.anim.silde_out_from_right_to_left_anim);
    }
}
