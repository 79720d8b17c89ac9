/*
 * Shows one return order and lets the user copy, put away, refund and print it. onCreate registers
 * with EventBus, reads return_sn and calls registerCallback, which posts a signed orderReturn.info
 * request naming the wanted fields; the reply goes to ReturnDetailCallback. For printing, the pay
 * button calls the inherited connectPrinter, and both connection callbacks run refreshData, which
 * starts a ReturnPrintTask. EventBus events 602 and 606 reload the return detail.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ReturnPrintDataBean;
import com.gallevik.zxkj.zxerp.bean.StorePutawayBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.utilblt.BaseBltActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.zlist.CustomListView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ReturnProDetailActivity extends BaseBltActivity implements View.OnClickListener {


    String logTag = "FlowDetailActivity";
    View loadingView;
    StorePutawayBean.DataBeanX.ReturnInfoBean returnInfo;
    private TextView returnButton;
    TextView storeButton;
    TextView refundButton;

    TextView returnSnText;
    TextView copyText;
    TextView supplierText;
    TextView contactText;
    TextView addressText;
    TextView statusText;
    TextView logisticsText;
    TextView remarksText;
    TextView balanceText;
    TextView refundText;
    TextView totalText;

    CustomListView productListView;
    List<StorePutawayBean.DataBeanX.ReturnProductBean> products;
    List<List<ReturnPrintDataBean.DataBean.Return_Product>> productGroups;
    EscPrinter adapter;
    List<ReturnPrintDataBean.DataBean.Return_info>returnInfos;
    private TextView shareButton;
    private TextView printButton;

    private String returnSn = "";
    String orderSn = "";
    /**
     * Starts empty; the store button only navigates when this is "0" or "1", so until it is set,
     * tapping the button does nothing.
     */
    String putawayType = "";
    String supplierName = "";
    String contactName = "";
    String phone = "";
    String address = "";
    String logisticsName = "";
    String remarks = "";

    TextView phoneText;
    private RelativeLayout contentLayout;
    private FrameLayout frameContainer;


    public static void start(Context context, String return_sn) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnProDetailActivity.class);
        intent.putExtra("return_sn", return_sn);
        context.startActivity(intent);
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        frameContainer = (FrameLayout) findViewById(R.id.framecontainer);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_add)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_pay)).setOnClickListener(this);
        returnButton = (TextView) findViewById(R.id.btn_return);
        storeButton = (TextView) findViewById(R.id.btn_store);
        storeButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        shareButton = (TextView) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
        refundButton = (TextView) findViewById(R.id.btn_refund);
        refundButton.setOnClickListener(this);
        printButton = (TextView) findViewById(R.id.btn_print);
        printButton.setOnClickListener(this);

        returnSnText = (TextView) findViewById(R.id.tv_return_sn);
        copyText = (TextView) findViewById(R.id.tv_copy1);
        supplierText = (TextView) findViewById(R.id.tv_supplier_name);
        contactText = (TextView) findViewById(R.id.tv_contact_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        addressText = (TextView) findViewById(R.id.tv_address);
        statusText = (TextView) findViewById(R.id.tv_status);
        logisticsText = (TextView) findViewById(R.id.tv_logistics_name);
        remarksText = (TextView) findViewById(R.id.tv_remarks);
        balanceText = (TextView) findViewById(R.id.tv_order_balance);
        refundText = (TextView) findViewById(R.id.tv_order_refund);
        totalText = (TextView) findViewById(R.id.tv_total_price);
        productListView = (CustomListView) findViewById(R.id.listview);
    }



    /**
     * Each call replaces products with a new empty list and shows the loading view before the
     * request goes out, so a reload triggered by an event starts from no products. The same fields
     * and return_sn values go into the URL builder's map and the POST body.
     */
    private void registerCallback() {
        products = new ArrayList<>();

        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // A comma-separated list of column names requested from the server; the spaces after some
        // commas are sent as part of the string.
        String fields = "return_id, return_sn, supplier_id, customer_id, order_sn, new_warehouse_id, return_status, examine_status,return_status_text,examine_status_text, remarks, contacts, phone, address, fh_date," +
                " logistics_id, logistics_name, logistics_code, created_at, created_by, updated_at, updated_by,return_reason,order_balance," +
                "virtual_shelf_status,refund_wait_money,refund_ok_money,is_purchase,return_warehouse_name,virtual_shelf_warehouse_name,on_shelf_status";
        params.put("fields", fields);
        params.put("return_sn", returnSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.orderReturn.info", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("return_sn", returnSn)
                .addParams("fields", fields)
                .build()
                .execute(new ReturnDetailCallback(this));
    }



    /**
     * Fetches the data to print for this return; this call must stay consistent with
     * ReturnPrintInfoCallback.
     */
    final void loadPrintData() {
        // Only return_sn is sent; the reply goes to ReturnPrintInfoCallback along with this
        // activity.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("return_sn", returnSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.OrderReturn.printData", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("return_sn", returnSn)
                .build()
                .execute(new ReturnPrintInfoCallback(this));
    }

    /**
     * Shows the loading view and starts a new ReturnPrintTask on every call, so each connection
     * callback starts its own task.
     */
    private void refreshData() {
        loadingView.setVisibility(View.VISIBLE);
        new ReturnPrintTask(this).start();
    }


    /**
     * A new connection and an already open one both lead to the same refresh, so the task starts
     * in either case.
     */
    @Override
    public void onConnected() {
        refreshData();
    }

    @Override
    public void onAlreadyConnected() {
        refreshData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add: {
                // Copies orderSn, not returnSn, to the clipboard; orderSn holds whatever value it
                // has at the time of the tap and is empty by default.
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(orderSn);
                Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.btn_pay:
                connectPrinter();
                break;
            case R.id.btn_store: {
                // "0" opens StorePutawayActivity and "1" opens SelectStorageActivity, both with
                // returnSn.
                if (putawayType.equals("0")){
                    StorePutawayActivity.start(this, returnSn);
                }else if (putawayType.equals("1")){
                    SelectStorageActivity.start(this,returnSn);
                }
                break;
            }
            case R.id.btn_refund: {
                // returnInfo must already be set, since getOrder_balance is called on it; the
                // balance becomes a string by concatenation with "" and is passed along with
                // orderSn.
                StoreReturnMoneyActivity.start(this, orderSn, "" + returnInfo.getOrder_balance());
                break;
            }
            default:
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_detail);
        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        returnSn = getIntent().getStringExtra("return_sn");
        initViews();
        registerCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so the reload
     * can touch views; codes 602 and 606 both re-run registerCallback, and other codes are
     * ignored.
     */
    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            case 602:
                registerCallback();
                break;
            case 606:
                registerCallback();
                break;
        }
    }
}
