/*
 * Order payment screen: it shows the order number and the total, paid and unpaid amounts from the
 * launching Intent, requests the customer's payment accounts, and lets the user pay the unpaid
 * amount from one of two balance accounts or go on to the offline transfer screen. onCreate reads
 * the extras before initViews so the amount texts can be filled, then starts the account request.
 * The pay button depends on balanceAmount, secondBalanceAmount, the two account ids and
 * offlineBeans, none of which this class assigns; a null or empty value there stops that option
 * with a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.PayAccountBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * 订单付款
 */

public class PayOrderMgActivity extends BaseMgActivity implements View.OnClickListener {

    View loadingView;
    RelativeLayout contentLayout;
    private TextView orderSnText;
    private TextView totalPriceText;
    private TextView paidText;
    private TextView unpaidText;

    RelativeLayout balanceLayout;
    private RadioButton balanceRadio;
    TextView balanceText;

    RelativeLayout secondBalanceLayout;
    private RadioButton secondBalanceRadio;
    TextView secondBalanceText;

    private RadioButton offlineRadio;

    private String orderSn;
    private String customerId;
    private String priceMoney;
    private String paidMoney;
    private String unpaidMoney;

    /**
     * Null means this account cannot be used: the pay button treats a null balance as insufficient
     * and sends nothing.
     */
    String balanceAmount;//第一账户余额
    String secondBalanceAmount;//第二账户余额
    String balanceAccountId;//第一账户id
    String secondAccountId;//第二账户id
    /**
     * Must hold at least one entry before the offline option opens PayOrderOffLineActivity, which
     * reads the first entry's account id as soon as it starts.
     */
    List<PayAccountBean.DataBean.OfflineBean> offlineBeans;

    /**
     * Set from whichever balance radio is checked just before submitPayment, which sends it as
     * account_id.
     */
    private String selectedAccountId;//选择的账号

    private void initViews() {
        loadingView = findViewById(R.id.loading);
        // Starts in the loading state with the content hidden, and both balance rows below also
        // start hidden.
        loadingView.setVisibility(View.VISIBLE);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        contentLayout.setVisibility(View.GONE);
        ImageView backImageView = (ImageView) findViewById(R.id.back);
        backImageView.setOnClickListener(this);

        orderSnText = (TextView) findViewById(R.id.order_sn);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        paidText = (TextView) findViewById(R.id.paid);
        unpaidText = (TextView) findViewById(R.id.unpaid);

        balanceLayout = (RelativeLayout) findViewById(R.id.balance_layout);
        balanceLayout.setVisibility(View.GONE);
        balanceRadio = (RadioButton) findViewById(R.id.radio_balance);
        balanceText = (TextView) findViewById(R.id.balance_text);

        secondBalanceLayout = (RelativeLayout) findViewById(R.id.second_balance_layout);
        secondBalanceLayout.setVisibility(View.GONE);
        secondBalanceRadio = (RadioButton) findViewById(R.id.radio_second_balance);
        secondBalanceText = (TextView) findViewById(R.id.second_balance_text);

        offlineRadio = (RadioButton) findViewById(R.id.radio_offline);

        TextView payTextView = (TextView) findViewById(R.id.btn_pay);
        payTextView.setOnClickListener(this);

        orderSnText.setText(orderSn);
        // Amounts are shown exactly as received, with a yuan sign in front; a missing extra shows
        // as "¥null" through string concatenation.
        totalPriceText.setText("¥" + priceMoney);
        paidText.setText("¥" + paidMoney);
        unpaidText.setText("¥" + unpaidMoney);
    }

    private void loadOfflineAccounts() {
        // The TreeMap keeps its keys sorted, and the same customer_id pair goes both into the map
        // given to buildSignedUrl and into the post body.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId);
        String requestUrl = AppHelper.buildSignedUrl(params, k, "supplier.order.order.payAccount", j);

        OkHttpUtils.post().url(requestUrl).addParams("customer_id", customerId).build().
                execute(new PayAccountCallback(this));
    }

    private void submitPayment() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        // Always pays the whole unpaid amount that came with the Intent, not an amount the user
        // enters.
        params.put("pay_money", unpaidMoney);
        params.put("account_id", selectedAccountId);
        // Same endpoint as the offline screen, which sends pay_type "1" instead of "2".
        params.put("pay_type", "2");
        String requqestUrl = AppHelper.buildSignedUrl(params, k, "supplier.order.order.pay", j);
        // The body fields mirror the four map entries exactly; a new field has to be added to
        // both.
        OkHttpUtils.post().url(requqestUrl).addParams("order_sn", orderSn)
                .addParams("pay_money", unpaidMoney).addParams("account_id", selectedAccountId)
                .addParams("pay_type", "2").build().execute(new BalancePayCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_pay:
                // Each option is tested separately rather than with else-if, so any checked radio
                // runs its own branch, in the order first balance, second balance, offline.
                if (balanceRadio.isChecked()) {
                    // Only null counts as insufficient here; the balance is never compared with
                    // unpaidMoney.
                    if (balanceAmount == null) {
                        Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedAccountId = balanceAccountId;
                        submitPayment();
                    }
                }
                if (secondBalanceRadio.isChecked()) {
                    if (secondBalanceAmount == null) {
                        Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedAccountId = secondAccountId;
                        submitPayment();
                    }
                }
                if (offlineRadio.isChecked()) {
                    // Null and empty lists are both rejected, which keeps offlineBeans.get(0) in
                    // the offline screen in range.
                    if (offlineBeans == null || offlineBeans.size() <= 0) {
                        Toast.makeText(this, "线下转账不可用", Toast.LENGTH_SHORT).show();
                    } else {
                        PayOrderOffLineActivity.launch(this, orderSn, unpaidMoney, offlineBeans);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);

        // The extras are read before initViews because it writes them into the text views, and
        // customerId must be set before loadOfflineAccounts sends it.
        orderSn = getIntent().getStringExtra("order_sn");
        customerId = getIntent().getStringExtra("customer_id");
        priceMoney = getIntent().getStringExtra("price_money");
        paidMoney = getIntent().getStringExtra("paid");
        unpaidMoney = getIntent().getStringExtra("unpaid");

        initViews();
        loadOfflineAccounts();
    }
}
