/*
 * Shows one member's details, looked up by the member code passed in the launching Intent. Every
 * onResume sends that code as the keyword to customer.shop.user.info, so the data is fetched again
 * each time the screen comes back to the front, for example after the recharge or coupon screen
 * closes. A separate request to customer.shop.userAccount.lastTrade is handled by
 * MemberDetailsBalanceCallback. The top-up, coupon and deduction buttons show only a toast until
 * userInfo is set. Deduction posts the member code over EventBus and closes the screen.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class MemberDetailsActivity extends BaseActivity implements View.OnClickListener {
    TextView balanceText;
    TextView pointsText;
    private TextView creditText;
    private TextView nameText;
    TextView titleText;

    /**
     * Null until a lookup result is stored. All three action buttons test it before doing
     * anything.
     */
    ShopUserInfoBean userInfo;
    String TAG = MemberDetailsActivity.class.getSimpleName();
    View loadingView;
    String totalPrice;
    private String memberCode;

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_drawer_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.rpl_loading);
        balanceText = (TextView) findViewById(R.id.tv_total_balance);
        titleText = (TextView) findViewById(R.id.tv_flow_shop_name);
        pointsText = (TextView) findViewById(R.id.tv_points);
        creditText = (TextView) findViewById(R.id.tv_credit);
        nameText = (TextView) findViewById(R.id.tv_name);
        ((TextView) findViewById(R.id.btn_top_up)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_details)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_deduction)).setOnClickListener(this);
    }

    /**
     * The "memberCode" key must match the one read in onCreate. The member code is the only extra
     * passed.
     */
    public static void start(Context context, String memberCode) {
        Intent intent = new Intent();
        intent.putExtra("memberCode", memberCode);; // 传会员码到详情页
        intent.setClass(context, MemberDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The parameter is named phone, but onResume passes the member code. It is sent as the keyword
     * field in both the signed map and the post body.
     */
    public void loadUserInfo(String phone) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("keyword", phone);
        // The map is signed along with the method name, secretKey and accessToken, and the result
        // becomes the URL. The same keyword pair is posted again as a form field, so keep the two
        // in step.
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.user.info", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("keyword", phone)
            .build()
            .execute(new MemberDetailsInfoCallback(this));
    }

    /**
     * Fetches the member's latest account trade by user id, with the loading view shown.
     * MemberDetailsBalanceCallback gets the reply.
     */
    public void loadLastTrade(String userId) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccount.lastTrade", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("user_id", userId)
            .build()
            .execute(new MemberDetailsBalanceCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_back:
                // Back only finishes. Whatever activity is below in the back stack comes back.
                finish();
                break;

            case R.id.btn_top_up:
                //充值
                if (userInfo!=null) {
                    RechargeStoreActivity.start(this, totalPrice);
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_deduction:
                if (userInfo!=null) {
                    // Subscribers on the default EventBus get a ResultStatus holding code 603 and
                    // this screen's member code. The screen then finishes without waiting for any
                    // answer.
                    ResultStatus status = new ResultStatus(603,memberCode);
                    de.greenrobot.event.EventBus.getDefault().post(status);
                    finish();
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_details:
                //优惠券
                if (userInfo!=null) {
                    CouponActivity.start(this, totalPrice);
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_details_activity);
        // Read before initViews. Its first use is the lookup in onResume, which runs after
        // onCreate.
        memberCode = getIntent().getStringExtra("memberCode");;
        initViews();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this one lookup covers both the first
        // display and every later return to the screen.
        super.onResume();
        //查询会员信息
        loadUserInfo(memberCode);
    }
}
