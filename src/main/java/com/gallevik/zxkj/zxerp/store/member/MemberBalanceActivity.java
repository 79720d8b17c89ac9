/*
 * Shows a member's account details for the member code in the intent and lets the user switch
 * paying by balance on or off. The member is looked up by keyword on every resume, with
 * MemberInfoCallback handling the reply. loadLastTrade posts a separate last-transaction query to
 * MemberTransactionCallback. Leaving by the back icon or the back key returns isBalance and
 * balance with result code 100, and the recharge button opens RechargeStoreActivity for the
 * member.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 会员余额界面
 */

public class MemberBalanceActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    /**
     * The recharge button proceeds only while this is non-null.
     */
    ShopUserInfoBean userInfo;
    TextView tvName;
    TextView tvBalance;
    private TextView tvLastTrade;
    TextView tvPoints;
    private String memberCode;
    String userId;
    String tag = MemberBalanceActivity.class.getSimpleName();

    boolean isBalance;
    String balance;

    private void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.loading_view);
        tvBalance = ((TextView) findViewById(R.id.tv_balance));
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPoints = (TextView) findViewById(R.id.tv_points);
        tvLastTrade = (TextView) findViewById(R.id.tv_last_trade);
        ((TextView) findViewById(R.id.btn_recharge)).setOnClickListener(this);
        ToggleButton tb = (ToggleButton) findViewById(R.id.tb_use);
        // Equivalent to setChecked(isBalance). It runs before the listener is attached, so the
        // initial state never reaches BalanceCouponSwitchListener.
        if (isBalance) {
            tb.setChecked(true);
        }else{
            tb.setChecked(false);
        }
        tb.setOnCheckedChangeListener(new BalanceCouponSwitchListener(this));
    }


    /**
     * key is sent as the keyword parameter, mirrored in the signed map and the posted form. The
     * loading view is shown first.
     */
    public void loadUserInfo(String key) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("keyword", key);
        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.user.info", appSecret);
        OkHttpUtils.post().url(url).addParams("keyword", key).build().execute(new MemberInfoCallback(this));
    }

    /**
     * The parameter shadows the userId field, so the id posted is the argument, not the field.
     */
    public void loadLastTrade(String userId) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("user_id", userId);
        String url = AppHelper.buildSignedUrlWithUser(params, appId, "customer.shop.userAccount.lastTrade", appSecret);
        OkHttpUtils.post().url(url)
                .addParams("user_id", userId)
                .build()
                .execute(new MemberTransactionCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("isBalance", isBalance);
                intent.putExtra("balance", balance);
                setResult(100, intent);
                finish();
                break;
            case R.id.btn_recharge://充值
                // Without member info, a short toast is shown instead; with it, the recharge
                // screen opens for userId.
                if(userInfo!= null){
                    RechargeStoreActivity.start(this,userId);
                }else{
                    Toast.makeText(this,"\u8bf7\u9009\u62e9\u5ba2\u6237",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        memberCode = getIntent().getStringExtra("memberCode");
        // Read before initView, so the toggle starts in the state passed in; it defaults to false.
        isBalance = getIntent().getBooleanExtra("isBalance",false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // recharge screen, so the member info is requested again each time.
        loadUserInfo(memberCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyApplication app = (MyApplication) MyApplication.getInstance();
        int count = app.getActivities().size();
        boolean flag = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (count != 1) {
                Intent intent = new Intent();
                intent.putExtra("isBalance", isBalance);
                intent.putExtra("balance", balance);
                setResult(100, intent);
                finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
