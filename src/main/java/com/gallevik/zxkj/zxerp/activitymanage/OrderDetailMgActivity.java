/*
 * Shows one order, fetched by its order number, and offers the steps for handling it: cancel, undo
 * audit, business and finance audit, freeze or unfreeze, outbound audit, shipping, and the record
 * screens. onCreate reads order_sn, registers on EventBus, binds the views and calls
 * loadOrderDetail. loadOrderDetail hides the content and the action bar behind the loading view
 * while OrderDetailCallback handles the reply. Actions that change the order first ask in a dialog
 * that can't be dismissed without choosing, and the chosen answer goes to a listener object bound
 * to this activity. Each request signs its parameters and posts them with its own callback. A
 * ResultStatus event with code 220 reloads the order.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.zlist.MySrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class OrderDetailMgActivity extends BaseMgActivity implements View.OnClickListener {
    /**
     * Payment amount, time and method name, handed to PaymentRecordMgActivity from onClick.
     */
    String payAmount, payTime, payMethodName;
    /**
     * Products handed to GoodsListActivity when the goods list row is tapped.
     */
    ArrayList<LtProductTwo> goodsList;
    TextView cancelOrderButton, cancelExamineButton, coldButton, accountAuditButton, businessAuditButton;
    TextView financeAuditButton, outBoundButton, sendButton, deliveryButton, homeButton;

    /**
     * Products handed to OutBoundAuditActivity when the outbound audit button is tapped.
     */
    ArrayList<ProductTwo> productList;
    LinearLayout actionLayout;
    String shipTime, spareText;
    String auditStatus;
    HashMap<String, String> extraParams;
    RelativeLayout headerLayout;
    /**
     * Freeze flag. onClick treats "0" as not frozen and fetches the freeze types, treats "1" as
     * frozen and offers to unfreeze, and ignores any other value.
     */
    String coldStatus;
    String payStatus;
    ImageView statusIcon;
    /**
     * orderSn comes from the intent and keys every request. shipNo is passed on to
     * SendListActivity.
     */
    String orderSn, shipNo;
    OrderDetailBeanTwo orderDetail;
    View loadingView;
    MySrollView scrollView;
    TextView orderStatusText, addressText, consigneeText, mobileText, orderTimeText, orderNoText,
            payStatusText, remarkText;

    private RelativeLayout deliveryLayout, paymentLayout;
    TextView productPriceText, discountText, freightText, orderAmountText, payMoneyText;
    TextView needPayText, receiveTimeText, deliveryNameText;


    /**
     * Binds every view and makes this activity the click listener for back, the detail rows and
     * each action button. Button visibility is not set here.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        scrollView = (MySrollView) findViewById(R.id.scrollView4);
        ((ImageView) findViewById(R.id.iv_orderDetail_back)).setOnClickListener(this);
        orderStatusText = (TextView) findViewById(R.id.tv_orderStatus);
        addressText = (TextView) findViewById(R.id.tv_consignee_address);
        consigneeText = (TextView) findViewById(R.id.tv_consignee_name);
        mobileText = (TextView) findViewById(R.id.tv_consignee_phone);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        orderNoText = (TextView) findViewById(R.id.tv_order_num);
        payStatusText = (TextView) findViewById(R.id.tv_pay_status);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        paymentLayout = (RelativeLayout) findViewById(R.id.iv_Payment_Detail);
        paymentLayout.setOnClickListener(this);
        deliveryLayout = (RelativeLayout) findViewById(R.id.toExpressInfoLayout);
        deliveryLayout.setOnClickListener(this);
        productPriceText = (TextView) findViewById(R.id.tv_product_price);
        freightText = (TextView) findViewById(R.id.tv_freight);
        discountText = (TextView) findViewById(R.id.tv_discount_amount);
        payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
        needPayText = (TextView) findViewById(R.id.tv_need_pay_money);
        orderAmountText = (TextView) findViewById(R.id.tv_order_amount);
        receiveTimeText = (TextView) findViewById(R.id.tv_receive_time);
        deliveryNameText = (TextView) findViewById(R.id.tv_delivery_name);
        ((RelativeLayout) findViewById(R.id.iv_refundLog)).setOnClickListener(this);   // 退款日志
        ((RelativeLayout) findViewById(R.id.iv_GoodsList)).setOnClickListener(this);   // 商品清单
        ((RelativeLayout) findViewById(R.id.allExpressButton)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.cold_Status)).setOnClickListener(this);
        statusIcon = (ImageView) findViewById(R.id.order_status_icon);
        // Bar holding the action buttons; loadOrderDetail hides it while a load runs.
        actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
        cancelOrderButton = (TextView) findViewById(R.id.orderCancelButton);
        cancelOrderButton.setOnClickListener(this); // 取消
        cancelExamineButton = (TextView) findViewById(R.id.tv_orderExamine_cancel);
        cancelExamineButton.setOnClickListener(this); //审核取消
        coldButton = (TextView) findViewById(R.id.tv_cold_order);
        coldButton.setOnClickListener(this); //冷冻
        accountAuditButton = (TextView) findViewById(R.id.tv_orderAccountAudit);
        accountAuditButton.setOnClickListener(this);
        businessAuditButton = (TextView) findViewById(R.id.tv_orderBusinessAudit);
        businessAuditButton.setOnClickListener(this); // 通过
        financeAuditButton = (TextView) findViewById(R.id.tv_orderFinanceAudit);
        financeAuditButton.setOnClickListener(this); // 通过
        outBoundButton = (TextView) findViewById(R.id.tv_orderOutBound_audit);
        outBoundButton.setOnClickListener(this); // 出库审核
        sendButton = (TextView) findViewById(R.id.tv_orderSend);
        sendButton.setOnClickListener(this); // 发送
        deliveryButton = (TextView) findViewById(R.id.tv_orderDelivery);
        deliveryButton.setOnClickListener(this); // 查看发货
        homeButton = (TextView) findViewById(R.id.tv_OrderSuccess);
        homeButton.setOnClickListener(this);
    }


    /**
     * Entry point. The order number travels under the key "order_sn", which onCreate reads back.
     */
    public static void start(Context c, String order_sn) {
        Intent intent = new Intent();
        intent.setClass(c, OrderDetailMgActivity.class);
        intent.putExtra("order_sn", order_sn);
        c.startActivity(intent);
    }

    // 冷冻
    final void coldOrder(String cold_type) {
        // Freezes the order with the chosen cold_type, and OrderDetailEventCallback3 handles the
        // reply. Unlike loadOrderDetail, this method shows no loading view.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("cold_type", cold_type);
        String apiName = "supplier.order.OrderHandle.cold";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .addParams("cold_type", cold_type)
                .build().execute(new OrderDetailEventCallback3(this));
    }


    // 订单详情
    private void loadOrderDetail() {
        // The order content and the action bar are hidden and the loading view is shown, so old
        // data and buttons can't be used while a reload runs.
        loadingView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        TreeMap<String, String> params = new TreeMap<>();
        // fields lists the order columns and product_fields the columns of each product line. Both
        // strings are repeated in the form body below and must stay identical to the signed ones.
        params.put("fields", "order_status,order_status_text,pay_status,shipment_status,consignee,province,city,district,address,mobile,order_sn," +
                "pay_type_name,shipment_status_text,ex_warehouse_status_text,ex_warehouse_status,product_price,discount_amount,freight," +
                "order_amount,pay_money,need_pay_money,delivery_time,ship_time,pay_time,order_time,receive_time,buyer_message,discount_special" +
                ",audit_status_text,audit_status,order_from,pay_status_text,customer_name,is_cold,delivery_name");
        params.put("product_fields", "product_id,quantity,product_name,selling_price,sku_info,pic,price_type,order_product_id");
        params.put("order_sn", orderSn);
        String apiName = "supplier.order.order.info";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("fields", "order_status,order_status_text,pay_status,shipment_status,consignee,province,city,district,address,mobile,order_sn," +
                        "pay_type_name,shipment_status_text,ex_warehouse_status_text,ex_warehouse_status,product_price,discount_amount,freight," +
                        "order_amount,pay_money,need_pay_money,delivery_time,ship_time,pay_time,order_time,receive_time,buyer_message,discount_special" +
                        ",audit_status_text,audit_status,order_from,pay_status_text,customer_name,is_cold,delivery_name")
                .addParams("product_fields", "product_id,quantity,product_name,selling_price,sku_info,pic,price_type,order_product_id")
                .addParams("order_sn", orderSn)
                .build().execute(new OrderDetailCallback(this));
    }

    // 审核取消
    final void cancelExamine() {
        // Undoes the order's audit; OrderDetailEventCallback handles the reply.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String apiName = "supplier.order.OrderHandle.cancelExamine";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .build().execute(new OrderDetailEventCallback(this));
    }

    // 取消
    final void cancelOrder() {
        // Cancels the whole order; OrderDetailEventCallback2 handles the reply.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String apiName = "supplier.order.order.cancel";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .build().execute(new OrderDetailEventCallback2(this));
    }

    // 审核通过
    final void examine() {
        // Approves the order audit; OrderDetailDelayedRefreshCallback handles the reply.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String apiName = "supplier.order.OrderHandle.examine";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .build().execute(new OrderDetailDelayedRefreshCallback(this));
    }

    // 订单冷冻类型
    private void loadColdTypes() {
        // Signs an empty parameter map and posts no form fields, so this request carries no order
        // number; OrderDetailColdTypeCallback handles the list of freeze types.
        TreeMap<String, String> params = new TreeMap<>();
        String apiName = "supplier.order.OrderHandle.coldType";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .build().execute(new OrderDetailColdTypeCallback(this));
    }

    @Override
    public void onClick(View v) {
        // One builder variable serves every dialog case, and each case creates a fresh builder
        // before using it.
        AlertDialog.Builder builder;
        switch (v.getId()) {
            case R.id.iv_orderDetail_back:
                finish();
                break;
            // Freezing first loads the available freeze types, while unfreezing asks for
            // confirmation.
            case R.id.tv_cold_order:
                if (coldStatus.equals("0")) {
                    loadColdTypes();
                } else if (coldStatus.equals("1")) {
                    builder = new AlertDialog.Builder(this);
                    builder.setMessage("是否解冻订单?")
                            .setCancelable(false)
                            .setPositiveButton("是", new OrderDetailEmptyActionListener(this))
                            .setNegativeButton("否", new OrderDetailCancelClickListener4(this));

                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
            case R.id.orderCancelButton:
                builder = new AlertDialog.Builder(this);
                // setCancelable(false) keeps the dialog open on a back press or an outside touch,
                // so one of the two buttons must be pressed.
                builder.setMessage("是否整单取消?")
                        .setCancelable(false)
                        .setPositiveButton("是", new OrderDetailCancelOrderListener(this))
                        .setNegativeButton("否", new OrderDetailCancelClickListener5(this));

                AlertDialog alert = builder.create();
                alert.show();
                break;
            case R.id.tv_orderExamine_cancel:
                builder = new AlertDialog.Builder(this);
                builder.setMessage("是否撤销订单审核?")
                        .setCancelable(false)
                        .setPositiveButton("是", new OrderDetailCancelExamineListener(this))
                        .setNegativeButton("否", new OrderDetailCancelClickListener(this));
                AlertDialog alert2 = builder.create();
                alert2.show();
                break;
            // Account audit opens a separate list screen for this order instead of a dialog.
            case R.id.tv_orderAccountAudit:
                AccountAuditListActivity.start(this, orderSn);
                break;
            case R.id.tv_orderBusinessAudit:
                builder = new AlertDialog.Builder(this);
                builder.setMessage("是否通过业务审核?")
                        .setCancelable(false)
                        .setPositiveButton("是", new OrderDetailExamineListener(this))
                        .setNegativeButton("否", new OrderDetailCancelClickListener2(this));
                AlertDialog alert3 = builder.create();
                alert3.show();
                break;
            case R.id.tv_orderFinanceAudit:
                builder = new AlertDialog.Builder(this);
                builder.setMessage("是否通过财务审核?")
                        .setCancelable(false)
                        .setPositiveButton("是", new OrderDetailExamineConfirmListener(this))
                        .setNegativeButton("否", new OrderDetailCancelClickListener3(this));
                AlertDialog alert4 = builder.create();
                alert4.show();
                break;
            // Outbound audit opens its own screen with the product list and the order number.
            case R.id.tv_orderOutBound_audit:
                OutBoundAuditActivity.start(this, productList, orderSn);
                break;
            case R.id.tv_orderSend:
                SendListActivity.start(this, orderSn, shipNo);
                break;
            // The delivery button and the express info row both open the same delivery screen for
            // this order.
            case R.id.tv_orderDelivery:
                DeliveryMgActivity.start(this, orderSn);
                break;
            case R.id.iv_refundLog:
                RefundLogMgActivity.launch(this, orderSn);
                break;
            case R.id.iv_GoodsList:
                GoodsListActivity.start(this, goodsList);
                break;
            case R.id.toExpressInfoLayout:
                DeliveryMgActivity.start(this, orderSn);
                break;
            case R.id.tv_OrderSuccess:
                break;
            // Passes the stored payment amount, method name and time together with the order
            // number.
            case R.id.iv_Payment_Detail:
                PaymentRecordMgActivity.launch(this, payAmount, payMethodName, payTime, orderSn);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_main_order_detail);
        // 注册订阅者
        EventBus.getDefault().register(this);
        // orderSn has to be read before loadOrderDetail, which sends it.
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销订阅者
        EventBus.getDefault().unregister(this);
    }

    // 订阅者
    public void onEventMainThread(ResultStatus resultStatus) {
        // Only code 220 triggers a reload; any other code is ignored.
        switch (resultStatus.getCode()) {
            case 220:
                loadOrderDetail();
                break;
            default:
                break;
        }
    }
}
