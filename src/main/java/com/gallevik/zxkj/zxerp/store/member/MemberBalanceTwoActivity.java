/*
 * Lets the cashier pay with a member's stored balance. The phone number typed into the search
 * field is sent to the customer.shop.user.info endpoint. A second request to
 * customer.shop.userAccount.lastTrade fetches the member's latest account data. Both requests show
 * the loading view first and pass the reply to a callback object that holds this activity. The pay
 * button opens a yes/no confirmation only when userInfo and userAccount are both set and the
 * balance is neither null nor "0". Leaving by the back arrow or the hardware back key reopens
 * BillingActivity and then finishes.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ShopUserAccountBean;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class MemberBalanceTwoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Search field for the member's phone number. The keyboard action runs
     * MemberPhoneSearchListener, and the search icon reads the same text.
     */
    EditText phoneInput;
    TextView balanceText;
    TextView pointsText;
    TextView creditText;
    TextView titleText;


    /**
     * Account data for the chosen member. The pay button reads getData().getBalance() from it and
     * will not go on while it is null.
     */
    ShopUserAccountBean userAccount;

    /**
     * Chosen member. getData().getUser_id() from it is passed to the yes handler of the
     * balance-payment dialog.
     */
    ShopUserInfoBean userInfo;
    String TAG = MemberBalanceTwoActivity.class.getSimpleName();
    View loadingView;
    /**
     * Both come from the launching Intent extras "total_price" and "order_sn". getStringExtra
     * returns null for either one if the screen was opened without start().
     */
    String totalPrice;
    String orderSn;

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_drawer_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.rpl_loading);
        balanceText = (TextView) findViewById(R.id.tv_total_balance);
        titleText = (TextView) findViewById(R.id.tv_flow_shop_name);
        pointsText = (TextView) findViewById(R.id.tv_points);
        creditText = (TextView) findViewById(R.id.tv_credit);
        ((ImageView) findViewById(R.id.iv_search)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_pay)).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.et_search);
        // The listener is given this activity, so a search started from the keyboard goes through
        // the same activity as one started from the icon.
        phoneInput.setOnEditorActionListener(new MemberPhoneSearchListener(this));
        // Making the field focusable in touch mode and requesting focus puts the cursor in the
        // phone field when the screen opens.
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
    }

    /**
     * The extra keys here must match the ones read in onCreate, or the fields there come back
     * null.
     */
    public static void start(Context context, String orderSn, String totalPrice) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("total_price", totalPrice);
        intent.setClass(context, MemberBalanceTwoActivity.class);
        context.startActivity(intent);
    }

    public void loadUserInfo(String phone) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("keyword", phone);
        // The map goes to AppHelper.buildSignedUrl together with the API method name, secretKey
        // and accessToken, and the returned string is used as the request URL. The same pairs are
        // then posted as form fields, so add any new parameter to both.
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.user.info", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("keyword", phone)
            .build()
            .execute(new MemberInfoCallback2(this));
    }

    /**
     * Looks up the member's latest account trade by user id, with the loading view shown.
     * RecentTradeCallback receives the reply.
     */
    public void loadLastTrade(String userId) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccount.lastTrade", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("user_id", userId)
            .build()
            .execute(new RecentTradeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_back:
                // Back opens billing by name instead of relying on the back stack. The fade/hold
                // transition is applied before finish() closes this screen.
                BillingActivity.start(this,"DiscountCollectionActivity");
                overridePendingTransition(com.gallevik.zxkj.zxerp.R.anim.fade, com.gallevik.zxkj.zxerp.R.anim.hold);
                finish();
                break;
            case R.id.iv_search:
                String phone = phoneInput.getText().toString();
                // An empty field only shows a toast, and no request is sent.
                if (phone.equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                loadUserInfo(phone);
                break;
            case R.id.tv_pay:
                // Both beans must be present. Either one missing gives the same toast and stops
                // the payment.
                if (userInfo==null) {
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (userAccount==null) {
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Balance and user id are read before the balance test. Only a null balance or the
                // exact text "0" stops at the recharge toast; any other value goes on to the
                // dialog.
                String balance = userAccount.getData().getBalance();
                String userId = userInfo.getData().getUser_id();
                if (balance==null || balance.equals("0")) {
                    Toast.makeText(this, "请充值", Toast.LENGTH_SHORT).show();
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Because setCancelable(false), the dialog closes only through one of its two
                // buttons. The yes listener gets this activity and userId; the no listener gets
                // only this activity.
                builder.setMessage("是否要使用账户余额支付?")
                        .setCancelable(false)
                        .setPositiveButton("是", new AccountCollectionClickListener(this,userId))
                        .setNegativeButton("否", new CancelDialogListener(this));
                builder.create().show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_balance_two_activity);
        orderSn = getIntent().getStringExtra("order_sn");
        totalPrice = getIntent().getStringExtra("total_price");
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not also run.
        // Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BillingActivity.start(this,"DiscountCollectionActivity");
            overridePendingTransition(com.gallevik.zxkj.zxerp.R.anim.fade, com.gallevik.zxkj.zxerp.R.anim.hold);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
