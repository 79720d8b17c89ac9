/*
 * Searches order payment flows by order number, time range and pay type, and shows the total paid.
 * The search icon, the search button and a refresh event each clear flows and send two signed
 * requests: loadFlows to order.index and loadPayTotal to order.payTotal, whose replies go to
 * OrderFlowCallback and OrderPayTotalCallback. The time fields open a date-time picker and the pay
 * type field fetches pay types, and each hands its result to its own listener along with this
 * activity. The filter values are held in orderSn, startTime, endTime and payTypeId, all starting
 * empty.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.OrderFlowAdapter;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class SearchFlowActivity extends BaseActivity implements View.OnClickListener {

    EditText searchEdit;
    TextView startTimeText;
    TextView endTimeText;
    TextView payTypeText;
    MyListView listView;
    RelativeLayout noDataLayout;
    List<ShopOrderFlowBean.DataBean.ListBean> flows = new ArrayList<>();
    TextView totalText;
    OrderFlowAdapter adapter;
    String orderSn = "";
    String startTime = "";
    String endTime = "";
    /**
     * A boxed Boolean that guards the search button; while it is true, further taps on the button
     * are ignored.
     */
    Boolean searching = false;
    String payTypeId = "";
    View loadingView;
    RelativeLayout contentLayout;
    HashMap<String, String> filterParams;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchFlowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wires each clickable header view to onClick. The list starts GONE, item taps go to
     * OrderFlowItemClickListener, and editor actions in the search box go to
     * SearchOrderEditorListener.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loading_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_search)).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.et_edit);
        searchEdit.setOnEditorActionListener(new SearchOrderEditorListener(this));
        searchEdit.setFocusableInTouchMode(true);
        listView = (MyListView) findViewById(R.id.lv_search_flow);
        listView.setOnItemClickListener(new OrderFlowItemClickListener(this));
        listView.setVisibility(View.GONE);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        ((LinearLayout) findViewById(R.id.search_btn)).setOnClickListener(this);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        startTimeText.setOnClickListener(this);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        endTimeText.setOnClickListener(this);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        payTypeText.setOnClickListener(this);
        totalText = (TextView) findViewById(R.id.tv_total);
    }

    private void loadPayTypes() {
        // Sends an empty parameter map, so the request carries only what the URL builder adds;
        // PayTypeCallback gets this activity to handle the reply.
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), appid, "customer.shop.pay.payType", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new PayTypeCallback(this));
    }

    /**
     * All four filters are sent even when empty, as empty strings, and the fields list names the
     * columns wanted for each flow row. Like loadPayTotal, this shows the loading view, so both
     * requests start with it visible.
     */
    public void loadFlows() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("start_order_time", startTime);
        params.put("end_order_time", endTime);
        params.put("pay_type_id", payTypeId);
        params.put("fields", "pay_type_text,pay_time,order_time,trade_text,trade_price,order_sn,pay_type_id");
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.order.index", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn", orderSn)
                .addParams("start_order_time", startTime)
                .addParams("end_order_time", endTime)
                .addParams("pay_type_id", payTypeId)
                .addParams("fields", "pay_type_text,pay_time,order_time,trade_text,trade_price,order_sn,pay_type_id")
                .build()
                .execute(new OrderFlowCallback(this));
    }

    /**
     * Unlike loadFlows, this sends no order_sn, so the total depends only on the time range and
     * the pay type.
     */
    public void loadPayTotal() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("start_order_time", startTime);
        params.put("end_order_time", endTime);
        params.put("pay_type_id", payTypeId);
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.order.payTotal", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("start_order_time", startTime)
                .addParams("end_order_time", endTime)
                .addParams("pay_type_id", payTypeId)
                .build()
                .execute(new OrderPayTotalCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search: {
                orderSn = searchEdit.getText().toString();
                // The search icon requires an order number and shows a toast when it is empty,
                // while the search button below accepts an empty one.
                if (orderSn.length() == 0) {
                    Toast.makeText(this, "请输入订货单号!", Toast.LENGTH_SHORT).show();
                    return;
                }
                flows.clear();
                loadFlows();
                loadPayTotal();
                break;
            }
            case R.id.search_btn:
                // A tap runs only while searching is false; this branch sets it to true and does
                // not clear it.
                if (!searching) {
                    searching = true;
                    orderSn = searchEdit.getText().toString();
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method reports itself active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    flows.clear();
                    loadFlows();
                    loadPayTotal();
                }
                break;
            case R.id.tv_start_time: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Start and end use the same picker and the same yyyy-MM-dd HH:mm:ss format; only
                // the listener differs, OptionSelectListener for the start field and
                // ValueSelectListener for the end field.
                PickerUtils.showTimePicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm:ss", new OptionSelectListener(this));
                break;
            }
            case R.id.tv_end_time: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                PickerUtils.showTimePicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm:ss", new ValueSelectListener(this));
                break;
            }
            case R.id.tv_pay_type:
                loadPayTypes();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flow);
        // Paired with unregister in onDestroy, so no events arrive after the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ResultStatus status) {
        // Code 220 re-runs the current search only when an order number has been entered. adapter
        // stays null until something assigns it, so it is checked before notifyDataSetChanged runs
        // on the emptied list.
        switch (status.getCode()) {
            case 220:
                if (orderSn.length() > 0) {
                    flows.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadFlows();
                    loadPayTotal();
                }
                break;
        }
    }
}
