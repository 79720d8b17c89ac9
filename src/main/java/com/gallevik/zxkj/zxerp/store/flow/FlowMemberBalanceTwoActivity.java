/*
 * Lets the user find a member by the text typed into the phone field and pay the order from that
 * member's account balance. The order number and total arrive as intent extras that start writes.
 * searchUser posts a signed customer.shop.user.info request, and its reply goes to
 * MemberInfoCallback. loadLastTrade posts customer.shop.userAccount.lastTrade for a user id, and
 * its reply goes to RecentTradeCallback; both callbacks receive this activity. The pay button goes
 * on only when userInfo and accountInfo are both non-null and the balance is not empty. It then
 * asks for confirmation, and the "yes" button is a BalancePayConfirmListener that carries the
 * member's user id.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class FlowMemberBalanceTwoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Member data behind the pay button: while it is null, pay_confirm stops with a toast, and its
     * data supplies the user_id handed to BalancePayConfirmListener.
     */
    ShopUserInfoBean userInfo;
    /**
     * Account data of the member: its balance string decides whether pay_confirm may open the
     * confirmation dialog.
     */
    ShopUserAccountBean accountInfo;
    String TAG = "FlowMemberBalanceTwoActivity";
    View loadingView;
    TextView memberNameText;
    TextView titleText;
    TextView memberPhoneText;
    TextView memberBalanceText;
    EditText phoneInput;
    /**
     * Both values are copied from the launching intent in onCreate, and each is null if its extra
     * was not supplied.
     */
    String orderSn, totalPrice;

    /**
     * The arguments come in the order orderSn then totalPrice, while
     * FlowPosCollectionActivity.start takes totalPrice first, so callers must not swap them.
     */
    public static void start(Context context, String orderSn, String totalPrice) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("total_price", totalPrice);
        intent.setClass(context, FlowMemberBalanceTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_member_balance_two);
        orderSn = getIntent().getStringExtra("order_sn");
        totalPrice = getIntent().getStringExtra("total_price");
        initViews();
    }

    private void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_back_white);
        backView.setOnClickListener(this);
        loadingView = findViewById(R.id.loadingView);

        memberNameText = (TextView) findViewById(R.id.member_name);
        titleText = (TextView) findViewById(R.id.tv_title);
        memberPhoneText = (TextView) findViewById(R.id.member_phone);
        memberBalanceText = (TextView) findViewById(R.id.member_balance);

        ImageView searchview = (ImageView) findViewById(R.id.iv_search_phone);
        searchview.setOnClickListener(this);
        TextView payView = (TextView) findViewById(R.id.pay_confirm);
        payView.setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.et_input_phone);
        // The editor action of the phone field, such as the keyboard's search or done key, is
        // handed to PhoneSearchEditorListener together with this activity.
        phoneInput.setOnEditorActionListener(new PhoneSearchEditorListener(this));
        // Making the field focusable in touch mode and then requesting focus puts the cursor in
        // the phone field as soon as the screen opens.
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
    }


    /**
     * Shows the loading view before posting, and nothing in this method hides it again. The
     * keyword goes into the signed URL through the sorted map and is also sent as a form field, so
     * both must carry the same value.
     */
    public void searchUser(String keyword) {
        loadingView.setVisibility(View.VISIBLE);
        // A TreeMap keeps the parameters sorted by key before AppHelper builds the signed URL from
        // them, together with the inherited accessUser and accessToken.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("keyword", keyword);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.user.info", accessToken);
        OkHttpUtils.post().url(url)
                .addParams("keyword", keyword)
                .build()
                .execute(new MemberInfoCallback(this));
    }


    /**
     * Works like searchUser but sends user_id to the last-trade endpoint. The value is sent both
     * in the signed URL and as a form field, and the reply goes to RecentTradeCallback.
     */
    public void loadLastTrade(final String user_id) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.userAccount.lastTrade", accessToken);
        OkHttpUtils.post().url(url)
                .addParams("user_id", user_id)
                .build()
                .execute(new RecentTradeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.iv_search_phone:
                // The text is searched exactly as typed, without trimming. Only a fully empty
                // field is rejected, so input made of spaces still triggers a request.
                String input = phoneInput.getText().toString();
                if (input.equals("")) {
                    Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
                    return ;
                }
                searchUser(input);
                break;
            case R.id.pay_confirm:
                // Both the member and the account data must be present. Otherwise the dialog would
                // read a balance or user id from null data.
                if(userInfo==null||accountInfo==null) {
                    Toast.makeText(this,"请选择客户",Toast.LENGTH_SHORT).show();
                    return ;
                }
                final String payMoney=accountInfo.getData().getBalance();
                final String user_id=userInfo.getData().getUser_id();
                // The balance is compared as a string, so only null or exactly "0" counts as
                // empty. A value such as "0.00" is not equal to "0" and goes on to the dialog.
                if(payMoney==null||payMoney.equals("0")){
                    Toast.makeText(this,"请充值",Toast.LENGTH_SHORT).show();
                    return ;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Because the dialog is not cancelable, pressing back or tapping outside does not
                // close it; only the two buttons do.
                builder.setMessage("是否要使用账户余额支付?")
                        .setCancelable(false).setPositiveButton("是", new BalancePayConfirmListener(this,user_id))
                        .setNegativeButton("否", new CancelDialogListener(this));
                builder.create().show();
                break;
        }
    }

}
