/*
 * Offline transfer screen for one order: launch passes the order number, the amount and the
 * offline account list, and the user then picks a transfer time and an account before submitting.
 * initViews sets accountId to the first account's id by default. Submit posts it together with
 * order_sn, pay_money, pay_type "1" and pickedTime to the pay endpoint.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.PayAccountBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

/**
 * 线下转账
 */

public class PayOrderOffLineActivity extends BaseMgActivity implements View.OnClickListener {
    private String orderSn;
    private String money;
    /**
     * Comes from the Intent as a serialized list and must hold at least one entry, because
     * initViews reads the first item.
     */
    List<PayAccountBean.DataBean.OfflineBean> offlineBeans;
    OfflineAccountAdapter accountAdapter;
    View loadingView;

    TextView dateText;
    String pickedDate;
    /**
     * Not assigned in this class; submitOfflinePayment sends whatever pickedTime holds at that
     * moment as pay_time.
     */
    String pickedTime;

    String accountId;//获取对应账号的account_id
    private ListView offlineListView;


    private void initViews() {
        loadingView = findViewById(R.id.loading);
        ImageView backImageView = (ImageView) findViewById(R.id.back);
        backImageView.setOnClickListener(this);
        TextView orderSnText = (TextView) findViewById(R.id.tv_order_sn);
        orderSnText.setText(orderSn);
        TextView moneyText = (TextView) findViewById(R.id.tv_money);
        moneyText.setText("\u00A5" + money);
        dateText = (TextView) findViewById(R.id.tv_date);
        dateText.setOnClickListener(this);

            // The adapter and the item listener are each given this activity rather than the list
            // itself.
            offlineListView = (ListView) findViewById(R.id.offline_list);
            offlineListView.setOnItemClickListener(new OfflineAccountItemClickListener(this));
            accountAdapter = new OfflineAccountAdapter(this);
            offlineListView.setAdapter(accountAdapter);

        // Defaults the payment account to the first entry, so a submit without a list tap still
        // sends an account id; an empty list throws IndexOutOfBoundsException here.
        accountId = offlineBeans.get(0).getAccount_id();

        TextView submitTextView = (TextView) findViewById(R.id.btn_submit);
        submitTextView.setOnClickListener(this);
    }

    public static void launch(Context context, String orderSn, String money,
                         List<PayAccountBean.DataBean.OfflineBean> offlineBeans) {
        Intent intent = new Intent();
        intent.setClass(context, PayOrderOffLineActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("money", money);
        // The runtime list must implement Serializable, or this cast throws ClassCastException
        // before the screen starts.
        intent.putExtra("offlineBeanList", (Serializable) offlineBeans);
        context.startActivity(intent);
    }

    private void submitOfflinePayment() {
        // Shown before the request is built and sent.
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("pay_money", money);
        params.put("account_id", accountId);
        params.put("pay_type", "1");
        // pay_time is sent from pickedTime as is.
        params.put("pay_time", pickedTime);
        // The signature covers the same five parameters that are posted; keep them matched.
        String requestUrl = AppHelper.buildSignedUrl(params, k, "supplier.order.order.pay", j);
        OkHttpUtils.post().url(requestUrl).addParams("order_sn", orderSn).addParams("pay_money", money)
                .addParams("account_id", accountId).addParams("pay_type", "1").addParams("pay_time", pickedTime).build().
                execute(new OfflinePayCallback(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_date:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Type.ALL with the pattern yyyy-MM-dd HH:mm asks the picker for a date and a time
                // down to the minute; the choice is handed to DateTimeSelectListener.
                PickerUtils.showTimePicker(this, TimePickerView.Type.ALL,
                        "yyyy-MM-dd HH:mm", new DateTimeSelectListener(this));
                break;
            case R.id.btn_submit:
                submitOfflinePayment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_offline);

        // Unchecked cast back from the Serializable extra; it has to run before initViews, which
        // indexes into the list.
        offlineBeans = (List<PayAccountBean.DataBean.OfflineBean>) getIntent()
                .getSerializableExtra("offlineBeanList");
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        initViews();
    }

}
