/*
 * Shows one customer's details in the supplier management screens and sends account and warehouse
 * status changes to the server. start puts the id under "customer_id", and onCreate reads it,
 * registers with EventBus, binds the views and calls loadCustomerInfo, whose callback receives
 * this activity and fills customerDetail. onClick opens two-choice popups anchored at the header,
 * and their listeners also get this activity. confirmAction and updateStatus both post the signed
 * supplier.customer.customer.update method, one with status and the other with warehouse_status. A
 * ResultStatus event with code 210 reloads the details.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.CustomerDetailBean;
import com.gallevik.zxkj.zxerp.region.popup.TwoChoicePopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * 管理端客户详情: 显示客户资料, 可修改资料或密码, 授权库存线/商品线, 启用/禁用账号和库房.
 */
public class CustomerDetailActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate before any request is made. Every request sends it twice:
     * once in the signed URL parameters and once as a form field.
     */
    String customerId;//客户id
    /**
     * Set by CustomerDetailCallback on a good response; null until then.
     */
    CustomerDetailBean customerDetail;

    /**
     * Made visible by loadCustomerInfo; nothing in this class hides it again.
     */
    View loadingView;
    RelativeLayout headerLayout;//弹窗的锚点
    /**
     * CustomerDetailCallback fills these crosswise (for example telephoneView gets the username and
     * mobileView the joined address), so each is bound to the text it receives.
     */
    TextView nameView;//客户名称
    TextView telephoneView;//用户名
    TextView createdView;//客户编码
    TextView levelView;//归属地
    TextView mobileView;//地址
    TextView codeView;//级别
    TextView statusView;//手机号
    TextView regionView;//状态
    TextView addressView;//创建时间

    /**
     * Uses the same "customer_id" key that onCreate reads, so the two must change together.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerDetailActivity.class);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout. The back,
     * edit, line and warehouse views all route their clicks to onClick.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.tv_name);
        telephoneView = (TextView) findViewById(R.id.tv_username);
        createdView = (TextView) findViewById(R.id.tv_customer_code);
        levelView = (TextView) findViewById(R.id.tv_region);
        mobileView = (TextView) findViewById(R.id.tv_address);
        codeView = (TextView) findViewById(R.id.tv_level);
        statusView = (TextView) findViewById(R.id.tv_mobile);
        regionView = (TextView) findViewById(R.id.tv_status);
        addressView = (TextView) findViewById(R.id.tv_created_at);
        ((TextView) findViewById(R.id.tv_edit)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_line)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_warehouse)).setOnClickListener(this);
    }

    /**
     * 获取客户信息
     */
    final void loadCustomerInfo() {
        loadingView.setVisibility(View.VISIBLE);
        // TreeMap keeps the keys sorted, so the signer always receives them in the same order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId);
        // Signed with the operator userId and token that BaseActivity read. customer_id is also
        // posted as a form field, so any new parameter has to be added to both the map and the
        // body.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.customer.info", token);
        OkHttpUtils.post().url(url)
                .addParams("customer_id", customerId)
                .build().execute(new CustomerDetailCallback(this));
    }

    /**
     * 启用/禁用账号: "1"启用, "2"禁用; 为空时按当前状态切换
     */
    final void confirmAction(String status) {
        // Null or empty means toggle: a loaded "2" yields "1", and anything else yields "2". That
        // includes a detail not yet loaded, which reads as "1".
        if (TextUtils.isEmpty(status)) {
            status = "2".equals(accountStatus()) ? "1" : "2";
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId);
        params.put("status", status);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.customer.update", token);
        OkHttpUtils.post().url(url)
                .addParams("customer_id", customerId)
                .addParams("status", status)
                .build().execute(new ShareAccountCallback(this, status));
    }

    /**
     * 启用/禁用库房: "1"启用, "0"禁用
     */
    final void updateStatus(String warehouseStatus) {
        // No default here: the caller passes the target value, and it is sent unchecked in both
        // the signature and the body.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId);
        params.put("warehouse_status", warehouseStatus);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.customer.update", token);
        OkHttpUtils.post().url(url)
                .addParams("customer_id", customerId)
                .addParams("warehouse_status", warehouseStatus)
                .build().execute(new WarehouseStatusCallback(this, warehouseStatus));
    }

    /**
     * Account status from the loaded detail; "1" (enabled) until it has loaded.
     */
    private String accountStatus() {
        // Any missing level reads as "1". So before the detail loads, the menu offers 禁用账号 and
        // confirmAction(null) sends "2".
        if (customerDetail == null || customerDetail.getData() == null || customerDetail.getData().getStatus() == null) {
            return "1";
        }
        return customerDetail.getData().getStatus();
    }

    /**
     * Warehouse status from the loaded detail; "1" (enabled) until it has loaded.
     */
    private String warehouseStatus() {
        // The "1" fallback makes onClick take the disable-warehouse branch until the detail loads.
        if (customerDetail == null || customerDetail.getData() == null || customerDetail.getData().getWarehouse_status() == null) {
            return "1";
        }
        return customerDetail.getData().getWarehouse_status();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                TwoChoicePopup editPopup = new TwoChoicePopup(this, "修改资料", "修改密码");
                editPopup.setListener(new CustomerEditClickListener(this));
                editPopup.show(headerLayout);
                break;
            case R.id.tv_line:
                TwoChoicePopup linePopup = new TwoChoicePopup(this, "库存线授权", "商品线授权");
                linePopup.setListener(new CustomerLineClickListener(this));
                linePopup.show(headerLayout);
                break;
            case R.id.tv_warehouse:
                // The first option toggles the account, the second the warehouse, each offering the
                // opposite of its current state.
                String accountText = "2".equals(accountStatus()) ? "启用账号" : "禁用账号";
                // Only "0" counts as disabled. For example, status "2" with warehouse_status "0"
                // shows 启用账号 and 启用库房, while warehouse_status "1" or any other value shows 禁用库房.
                if ("0".equals(warehouseStatus())) {
                    // Each branch installs its own listener class alongside its own second option.
                    TwoChoicePopup enablePopup = new TwoChoicePopup(this, accountText, "启用库房");
                    enablePopup.setListener(new WarehouseEnableListener(this));
                    enablePopup.show(headerLayout);
                } else {
                    TwoChoicePopup disablePopup = new TwoChoicePopup(this, accountText, "禁用库房");
                    disablePopup.setListener(new WarehouseToggleListener(this));
                    disablePopup.show(headerLayout);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_customer_detail);
        customerId = getIntent().getStringExtra("customer_id");
        // Registered for ResultStatus 210, which the edit and password screens post on success.
        EventBus.getDefault().register(this);
        // initViews must come before loadCustomerInfo; otherwise loadingView is still null and the
        // first line of loadCustomerInfo throws a NullPointerException.
        initViews();
        loadCustomerInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The greenrobot EventBus finds this method by its name and calls it on the main thread for
     * each posted ResultStatus.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 210:
                // Refetches the whole detail rather than patching fields, so the screen shows the
                // server's state after an edit.
                loadCustomerInfo();
                break;
            default:
                break;
        }
    }
}
