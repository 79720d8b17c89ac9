/*
 * Shows one order's details and its actions. start() passes the id as "order_id"; onCreate
 * registers with EventBus, reads the id, binds views and requests the order info with that id sent
 * as order_sn, and OrderDetailCallback receives the result. Buttons lead to cancelling (confirm
 * dialog), after-sale (dialog leading to the call-center listener), returning goods, the refund
 * log, adding to the cart again, paying, payment records and delivery. No method here assigns
 * orderSn, payId, payMoney, payTime, products or cartItems, yet the handlers read them. A
 * ResultStatus event with code 220 or 320 reloads the order.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.zlist.CustomListAdapter;
import com.gallevik.zxkj.zxerp.zlist.MySrollView;
import com.gallevik.zxkj.zxerp.zlist.ProductGroup;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created empty with the activity instance.
     */
    ArrayList<ProductGroup> displayItems = new ArrayList<ProductGroup>();


    View loadingView;
    TextView orderStatusView;
    TextView consigneeNameView;
    TextView consigneeMobileView;
    TextView consigneeAddressView;
    TextView remarkView;
    TextView invoiceView;
    TextView payTextView;
    TextView payButton;
    TextView orderTimeView;
    TextView shipTimeView;
    TextView payTimeDetailView;
    TextView receiveTimeView;
    TextView orderSnView;
    TextView shipmentView;
    TextView payStatusView;
    TextView consigneeView;
    TextView phoneView;
    private TextView addressView;
    TextView freightView;
    TextView productCountView;
    TextView productPriceView;
    TextView cancelButton;
    TextView afterSaleButton;
    TextView returnButton;
    TextView addCartButton;

    /**
     * Hidden by loadOrderDetail while a request is in flight.
     */
    MySrollView scrollView;

    /**
     * Taken from the "order_id" extra but sent to the server as order_sn.
     */
    private String orderId;
    /**
     * Passed on to the return, refund-log, pay, payment-record and delivery screens.
     */
    String orderSn;
    String orderStatus;
    String payTime;
    String payId;
    String payMoney;
    String payType;

    LinearLayout emptyLayout;

    RecyclerView productList;
    RecyclerView.LayoutManager layoutManager;
    CustomListAdapter productAdapter;

    OrderDetailBeanTwo orderDetail;

    ArrayList<ProductTwo> products;
    /**
     * Its toString, "[a, b]" joined from each element's toString, is what gets posted as add_info.
     */
    ArrayList<AddCartMyBean> cartItems;


    private RelativeLayout paymentRecordLayout;
    private RelativeLayout deliveryLayout;

    /**
     * Must follow setContentView. The empty-result layout starts hidden, and this activity is the
     * click listener for every button and row bound here.
     */
    private void initViews() {
        loadingView = findViewById(R.id.page_loading_view);

        scrollView = (MySrollView) findViewById(R.id.mysrollview);

        orderStatusView = (TextView) findViewById(R.id.order_status);
        consigneeView = (TextView) findViewById(R.id.tv_consignee);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        addressView = (TextView) findViewById(R.id.tv_address);
        orderSnView = (TextView) findViewById(R.id.order_number);
        payStatusView = (TextView) findViewById(R.id.order_state);
        freightView = (TextView) findViewById(R.id.tv_shipping_total);
        shipmentView = (TextView) findViewById(R.id.order_status_text);

        // This row opens the refund log for orderSn, despite its id.
        RelativeLayout logisticsLayout = (RelativeLayout) findViewById(R.id.tv_wait_receiver);
        logisticsLayout.setOnClickListener(this);

        paymentRecordLayout = (RelativeLayout) findViewById(R.id.payment_record);
        paymentRecordLayout.setOnClickListener(this);

        deliveryLayout = (RelativeLayout) findViewById(R.id.delivery_layout);
        deliveryLayout.setOnClickListener(this);

        consigneeNameView = (TextView) findViewById(R.id.consignee_name);
        consigneeAddressView = (TextView) findViewById(R.id.consignee_address);
        consigneeMobileView = (TextView) findViewById(R.id.consignee_mobile);
        remarkView = (TextView) findViewById(R.id.order_remark);
        invoiceView = (TextView) findViewById(R.id.invoice_info);
        payTextView = (TextView) findViewById(R.id.pay_text_detail);
        productCountView = (TextView) findViewById(R.id.tv_product_count);
        orderTimeView = (TextView) findViewById(R.id.order_time);
        shipTimeView = (TextView) findViewById(R.id.shipping_time);
        payTimeDetailView = (TextView) findViewById(R.id.order_pay_time);
        receiveTimeView = (TextView) findViewById(R.id.receive_time);
        productPriceView = (TextView) findViewById(R.id.product_price);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        afterSaleButton = (TextView) findViewById(R.id.after_sale);
        returnButton = (TextView) findViewById(R.id.return_commodity_button);
        addCartButton = (TextView) findViewById(R.id.add_to_cart_button);
        payButton = (TextView) findViewById(R.id.pay_button);
        cancelButton.setOnClickListener(this);
        afterSaleButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        payButton.setOnClickListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_result_layout);
        emptyLayout.setVisibility(View.GONE);

        ImageView returnBtn = (ImageView) findViewById(R.id.order_detail_return_button);
        returnBtn.setOnClickListener(this);


        productList = (RecyclerView) findViewById(R.id.rv_select_product);

    }

    /**
     * The id is put under "order_id", which onCreate reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * The same two values are signed through the TreeMap and posted as form fields;
     * CancelOrderCallback handles the reply.
     */
    void cancelOrder(String orderSn, String operatedBy) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("order_sn", orderSn);
        treeMap.put("operated_by", operatedBy);
        String result = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.order.order.cancel", userToken);
        CancelOrderCallback callback = new CancelOrderCallback(this);
        OkHttpUtils
                .post()
                .url(result)
                .addParams("order_sn", orderSn)
                .addParams("operated_by", operatedBy)
                .build()
                .execute(callback);
    }


    /**
     * Runs from onCreate and on each 220 or 320 event, so every reload hides the content and shows
     * the loading view again. The two comma lists name the order and product attributes requested.
     */
    private void loadOrderDetail() {
        loadingView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        String orderFields = "order_status,order_status_text,pay_status,shipment_status,consignee,province,city,district,address,mobile,order_sn,pay_type_name,shipment_status_text,ex_warehouse_status_text,product_price,discount_amount,freight,order_amount,pay_money,need_pay_money,delivery_time,ship_time,pay_time,order_time,receive_time,buyer_message,discount_special,audit_status_text";
        String productFields = "product_id,quantity,product_name,selling_price,sku_info,pic,price_type,order_product_id,real_quantity,can_return_quantity";
        treeMap.put("fields", orderFields);
        treeMap.put("product_fields", productFields);
        treeMap.put("order_sn", orderId);
        String result = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.order.order.info", userToken);
        OrderDetailCallback callback = new OrderDetailCallback(this);
        OkHttpUtils
                .post()
                .url(result)
                .addParams("fields", orderFields)
                .addParams("product_fields", productFields)
                .addParams("order_sn", orderId)
                .build()
                .execute(callback);
    }

    /**
     * Handles a denied request with code 100; the settings dialog appears only when a permission
     * was denied permanently.
     */
    @PermissionNo(100)
    private void getNo(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1).show();
        }
    }

    /**
     * On a grant for code 100, opens the dialer prefilled with the number; ACTION_DIAL does not
     * place the call itself.
     */
    @PermissionYes(100)
    private void getYes(List<String> permissions) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:00000000000"));
        startActivity(intent);
    }

    /**
     * addInfo is both signed and posted as add_info; AddCartCallback handles the reply.
     */
    public void addToCart(String addInfo) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("add_info", addInfo);
        String result = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.product.product.addCart", userToken);
        AddCartCallback callback = new AddCartCallback(this);
        OkHttpUtils
                .post()
                .url(result)
                .addParams("add_info", addInfo)
                .build()
                .execute(callback);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_return_button:
                finish();
                break;
            case R.id.cancel_button:
                // Not cancelable, so only the two buttons close it; OrderDetailConfirmListener
                // acts on confirm.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定要取消吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new OrderDetailConfirmListener(this))
                        .setNegativeButton("取消", new OrderDetailCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
            case R.id.after_sale:
                AlertDialog.Builder afterBuilder = new AlertDialog.Builder(this);
                afterBuilder.setMessage("请联系客服提供售后服务")
                        .setCancelable(false)
                        .setPositiveButton("确定", new CallCenterClickListener(this))
                        .setNegativeButton("取消", new OrderDetailDismissListener(this));
                AlertDialog afterAlert = afterBuilder.create();
                afterAlert.show();
                break;
            case R.id.return_commodity_button:
                ReturnCommodityActivity.startReturnCommodity(this, products, orderSn);
                break;
            case R.id.tv_wait_receiver:
                RefundLogActivity.startRefundLog(OrderDetailActivity.this,orderSn);

                break;

            case R.id.add_to_cart_button:
                // An empty list shows a toast instead of sending a request.
                if (cartItems.size() > 0) {
                    addToCart(cartItems.toString());
                } else {
                    Toast.makeText(this, "订单没有商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pay_button:
                PayActivityTwo.start(OrderDetailActivity.this, payId, payMoney, payTime,orderSn);
                break;
            case R.id.payment_record:
                PaymentRecordActivity.start(this,payId,payMoney,payTime,orderSn);
                break;
            case R.id.delivery_layout:
                DeliveryActivity.start(this,orderSn);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Paired with the unregister in onDestroy; EventBus delivers ResultStatus to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("order_id");
        initViews();
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both 220 and 320 reload the whole order, and any other code is ignored.
     */
    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            case 220:
                loadOrderDetail();
                break;
            case 320:
                loadOrderDetail();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
