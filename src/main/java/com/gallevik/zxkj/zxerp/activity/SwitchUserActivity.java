/*
 * Lists the accounts available to the current token and lets the user switch to one. loadAccounts
 * fetches only the named fields, with a URL signed by the token alone, and item clicks go to
 * SwitchUserItemClickListener. loadShops checks a chosen user's shop using that user's id rather
 * than the activity's own, and bindAlias ties a user id to the push service under aliasKey.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.SwitchUserBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.TreeMap;

public class SwitchUserActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    ListView accountList;
    List<ListBean> accounts;

    //推送
    private PushAgent pushAgent;
    /**
     * Alias type passed with every id to addExclusiveAlias.
     */
    private String aliasKey = "alias_user_id";

    private void initViews() {
        loadingView = findViewById(R.id.loadingView);

        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        accountList = (ListView) findViewById(R.id.list);
        accountList.setOnItemClickListener(new SwitchUserItemClickListener(this));
    }

    /**
     * 检测是不是本店
     */
    final void loadShops(String userId) {
        // Signs with the userId argument, not this.userId, and passes the same id on to
        // VerifyStoreCallback.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, userId,
                "customer.shop.customerShop.shop" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new VerifyStoreCallback(this,userId));
    }

    /**
     * 切换用户
     */
    private void loadAccounts() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // The same field list is written out again as the form parameter, so both strings must be
        // edited together.
        params.put("fields", "user_type,supplier_company_name,user_type_name,username,user_id");
        String url = AppHelper.buildSignedUrl(params, this.token,
                "front.passport.account.index");

        OkHttpUtils.post()
                .url(url)
                .addParams("fields", "user_type,supplier_company_name,user_type_name,username,user_id")
                .build()
                .execute(new SwitchUserListCallback(this));
    }
    //绑定别名
    void bindAlias(String id) {
        // pushAgent is only set in onCreate, so this must not run before onCreate has.
        Log.d(SwitchUserActivity.class.getSimpleName(),"userId"+id);
        pushAgent.addExclusiveAlias(id, aliasKey, new PushAliasCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_switch_user);

        // The push agent is created before loadAccounts, so it exists for any alias binding that
        // follows the account list.
        pushAgent = PushAgent.getInstance(this);
        pushAgent.onAppStart();

        this.initViews();
        this.loadAccounts();
    }
}
