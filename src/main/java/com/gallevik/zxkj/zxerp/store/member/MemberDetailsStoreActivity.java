/*
 * Member details screen for the store flow. On each onResume it looks up the member code from the
 * launching Intent through customer.shop.user.info and gives the reply to StoreMemberInfoCallback.
 * The class also has requests for the member's last trade, for the first page of recharge records
 * and for confirming a recharge by order number. Each of these is answered by its own callback,
 * which holds this activity. memberCode is used only for the lookup. memberCodeValue, which starts
 * empty, is what the recharge-records request and the four action buttons pass on. The buttons
 * open the top-up, coupon, flow and all-recharge-records screens once userInfo is set, and show a
 * toast otherwise.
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
import com.gallevik.zxkj.zxerp.store.flow.FlowActivity;
import com.gallevik.zxkj.zxerp.zlist.CustomListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class MemberDetailsStoreActivity extends BaseActivity implements View.OnClickListener {
    TextView balanceText;
    TextView pointsText;
    TextView titleText;

    /**
     * Null until a lookup result is stored. All four action buttons check it before opening
     * another screen.
     */
    ShopUserInfoBean userInfo;
    String TAG = MemberDetailsStoreActivity.class.getSimpleName();
    View loadingView;
    private String memberCode;
    /**
     * Starts as an empty string, not null. loadRechargeRecords sends it as user_id, and every
     * button passes it to the screen it opens.
     */
    String memberCodeValue = "";

    int pageNo = 0;
    CustomListView rechargeList;

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_drawer_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.rpl_loading);
        balanceText = (TextView) findViewById(R.id.tv_total_balance);
        titleText = (TextView) findViewById(R.id.tv_flow_shop_name);
        pointsText = (TextView) findViewById(R.id.tv_points);
        ((TextView) findViewById(R.id.btn_top_up)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_details)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_all_records)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_all_recharge_records)).setOnClickListener(this);
        rechargeList = (CustomListView) findViewById(R.id.list_store_recharge_records);
    }

    /**
     * The "memberCode" key must match the one read in onCreate, or the lookup in onResume sends
     * null.
     */
    public static void start(Context context, String memberCode) {
        Intent intent = new Intent();
        intent.putExtra("memberCode", memberCode);; // 传会员码到详情页
        intent.setClass(context, MemberDetailsStoreActivity.class);
        context.startActivity(intent);
    }

    private void initData() {

    }

    /*显示充值记录*/
    final void loadRechargeRecords() {
        // This request does not show the loading view, unlike the others. user_id comes from
        // memberCodeValue, so the records asked for belong to whatever value it holds when the
        // call is made.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", memberCodeValue);
        // Page size is fixed at 20 and no page number is sent, so only one page is asked for.
        params.put("page_size","20");
        //客户充值明细
        params.put("fields","id, shop_id, staff_id, is_shop, trade_no, out_trade_no, supplier_id, user_id','account_id, order_sn, money, pay_type, status, remark, created_by, created_at, handled_at, pay_type_name, status_name, shop_name ");
        // The map is signed with the rechargeDetail method name, secretKey and accessToken, and
        // the result is the request URL. The same three pairs follow as form fields.
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccount.rechargeDetail", accessToken);
        OkHttpUtils.post().url(sign)
                .addParams("user_id", memberCodeValue)
                .addParams("page_size","20")
                .addParams("fields","id, shop_id, staff_id, is_shop, trade_no, out_trade_no, supplier_id, user_id','account_id, order_sn, money, pay_type, status, remark, created_by, created_at, handled_at, pay_type_name, status_name, shop_name ")
                .build()
                .execute(new RechargeRecordsCallback(this));
    }



    /**
     * The parameter is named phone, but onResume passes memberCode. It is sent as the keyword
     * field.
     */
    public void loadUserInfo(String phone) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("keyword", phone);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.user.info", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("keyword", phone)
            .build()
            .execute(new StoreMemberInfoCallback(this));
    }

    /**
     * Posts the recharge order number to confirmRecharge with the loading view shown.
     * ConfirmRechargeCallback handles the reply.
     */
    public void confirmRecharge(String orderSn) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccount.confirmRecharge", accessToken);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new ConfirmRechargeCallback(this));
    }

    /**
     * Latest account trade for a user id, answered through StoreMemberBalanceCallback with the
     * loading view shown first.
     */
    public void loadLastTrade(String userId) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        String sign = AppHelper.buildSignedUrl(params, secretKey, "customer.shop.userAccount.lastTrade", accessToken);
        OkHttpUtils.post().url(sign)
            .addParams("user_id", userId)
            .build()
            .execute(new StoreMemberBalanceCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_back:
                finish();
                break;

            case R.id.btn_top_up:
                //充值
                if (userInfo!=null) {
                    // Each button passes memberCodeValue, not memberCode, to the screen it opens.
                    RechargeStoreActivity.start(this, memberCodeValue);
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_details:
                //优惠券
                if (userInfo!=null) {
                    CouponActivity.start(this, memberCodeValue);
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_all_records:
                //流水
                if (userInfo!=null) {
                    FlowActivity.start(this, memberCodeValue);
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_all_recharge_records:
                //所有充值记录
                if (userInfo!=null) {
                    AllRechargeRecordeActivity.start(this, memberCodeValue);
                }else{
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_details_activity_store);
        // Read before initViews. Its first use is in onResume, which always runs after onCreate.
        memberCode = getIntent().getStringExtra("memberCode");;
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the member lookup happens on first display
        // and again on every return to this screen.
        super.onResume();
        //查询会员信息
        loadUserInfo(memberCode);
    }
}
