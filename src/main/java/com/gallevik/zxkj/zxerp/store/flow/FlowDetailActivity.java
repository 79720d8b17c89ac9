/*
 * Order detail screen that loads an order from the server, offers cancel, return and refund
 * actions, and lets the cashier collect any unpaid balance. onCreate registers with EventBus and
 * binds the views in ensureConnected. It then fires two signed POSTs, the order-info request in
 * registerCallback and the print-data request in requestPrintData, and each callback receives this
 * activity. When BaseBltActivity reports a connection, loadOrderData starts a PrintTask. The pay
 * button opens a payment popup built on first use, which forwards unpaidMoney as text. A
 * ResultStatus event with code 602 repeats the order-info request.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.PrintDataBean.DataBean.Order_Product;
import com.gallevik.zxkj.zxerp.bean.PrintDataBean.DataBean.Order_info;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean.DataBean.OrderInfoBean;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean.DataBean.OrderProductBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.utilblt.BaseBltActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.EscPrinter;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.zlist.CustomListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class FlowDetailActivity extends BaseBltActivity implements View.OnClickListener {
    String remark;
    String tag = FlowDetailActivity.class.getSimpleName();
    private String orderSn;
    List<OrderProductBean> orderProducts;
    EscPrinter printer;
    CustomListView productListView;
    View loadingView;
    TextView shopNameView;
    TextView orderTimeView;
    TextView orderStatusView;
    TextView productPriceView;
    TextView payMoneyView;
    TextView orderAmountView;
    TextView telephoneView;
    TextView addressView;
    TextView couponView;
    TextView promotionView;
    TextView balanceView;
    TextView cancelButton;
    TextView payStatusView;
    TextView staffNameView;
    TextView payButton;
    TextView returnGoodsButton;
    TextView selectReturnButton;
    TextView returnMoneyButton;
    List<List<Order_Product>> orderProductLists;
    List<Order_info> orderInfoList;
    /**
     * shopName, address, telephone, pageWidth, qrCode and barCode start as empty strings, so they
     * are non-null before any response arrives.
     */
    String shopName = "";
    /**
     * unpaidMoney is a boxed Double that stays null until the order info arrives; tapping pay
     * before then does nothing.
     */
    Double unpaidMoney;
    String address = "";
    TextView applyRefundView;
    TextView refundPriceView;
    FrameLayout maskLayout;
    String telephone = "";
    String pageWidth = "";
    String qrCode = "";
    String barCode = "";
    private PopupWindow popupWindow;
    private RelativeLayout rootLayout;
    /**
     * Null until the order info loads; the refund action reads its order_balance.
     */
    OrderInfoBean orderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_orderdetails);
        // Paired with the unregister in onDestroy, so onEventMainThread receives ResultStatus
        // events only while this activity is alive.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        // Must run first, because it looks up loadingView and the other views that
        // registerCallback uses.
        ensureConnected();
        registerCallback();
        // Both requests run asynchronously, and neither waits for the other.
        requestPrintData();
    }

    public static void start(Context context, String orderSn) {
        Intent starter = new Intent();
        starter.setClass(context, FlowDetailActivity.class);
        starter.putExtra("order_sn", orderSn);
        context.startActivity(starter);
    }

    /**
     * Only looks up views, sets this activity as their click listener and creates the two empty
     * print lists; it opens no connection.
     */
    private void ensureConnected() {
        loadingView = findViewById(R.id.loading_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        maskLayout = (FrameLayout) findViewById(R.id.popup_container);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.copy_order_sn_button)).setOnClickListener(this);
        ((TextView) findViewById(R.id.scan_barcode_button)).setOnClickListener(this);
        returnGoodsButton = (TextView) findViewById(R.id.return_goods_button);
        selectReturnButton = (TextView) findViewById(R.id.select_return_button);
        selectReturnButton.setOnClickListener(this);
        returnGoodsButton.setOnClickListener(this);
        payButton = (TextView) findViewById(R.id.pay_button);
        payButton.setOnClickListener(this);
        returnMoneyButton = (TextView) findViewById(R.id.return_money_button);
        returnMoneyButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.order_detail_cancel);
        cancelButton.setOnClickListener(this);
        refundPriceView = (TextView) findViewById(R.id.refund_price);
        applyRefundView = (TextView) findViewById(R.id.apply_refund_price);
        payStatusView = (TextView) findViewById(R.id.pay_status_view);
        shopNameView = (TextView) findViewById(R.id.shop_name_view);
        orderTimeView = (TextView) findViewById(R.id.order_time);
        orderStatusView = (TextView) findViewById(R.id.order_status);
        productPriceView = (TextView) findViewById(R.id.product_price);
        payMoneyView = (TextView) findViewById(R.id.pay_money);
        orderAmountView = (TextView) findViewById(R.id.order_amount);
        telephoneView = (TextView) findViewById(R.id.telephone_num);
        addressView = (TextView) findViewById(R.id.shipping_address);
        couponView = (TextView) findViewById(R.id.coupon_amount);
        promotionView = (TextView) findViewById(R.id.promotion_amount);
        balanceView = (TextView) findViewById(R.id.balance_view);
        staffNameView = (TextView) findViewById(R.id.staff_name_view);
        productListView = (CustomListView) findViewById(R.id.product_list_view);
        orderInfoList = new ArrayList<>();
        orderProductLists = new ArrayList<>();
    }

    /**
     * Shows the loading view and requests the order info with explicit field lists. The fields and
     * product_fields strings appear both in the signed map and as form fields, so a change to one
     * copy must be made to the other. This request is also repeated when a 602 event arrives.
     */
    private void registerCallback() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", "shop_name,already_refund_price,apply_refund_price,order_status,pay_status,shop_id,order_time,order_sn,staff_id,pay_type_name,pay_money,product_price,order_balance,order_amount,need_pay_money,discount_amount,telephone,mobile,province,city,district,address,is_return_shelf,coupon_amount,promotion_amount,staff_name,can_return_status,order_bar_code");
        params.put("product_fields", "order_sn,product_name,sku_text,real_quantity,selling_price,one_total,can_return_quantity,pic,order_product_id");
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.order.info", userToken);
        OkHttpUtils.post().url(url).addParams("fields", "shop_name,already_refund_price,apply_refund_price,order_status,pay_status,shop_id,order_time,order_sn,staff_id,pay_type_name,pay_money,product_price,order_balance,order_amount,need_pay_money,discount_amount,telephone,mobile,province,city,district,address,is_return_shelf,coupon_amount,promotion_amount,staff_name,can_return_status,order_bar_code").addParams("product_fields", "order_sn,product_name,sku_text,real_quantity,selling_price,one_total,can_return_quantity,pic,order_product_id").addParams("order_sn", orderSn).build().execute(new FlowDetailCallback(this));
    }

    /**
     * Package-private and final, so other classes in this package can start the cancel request. It
     * shows the loading view, and CancelOrderCallback handles the reply.
     */
    final void cancelOrder() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.order.cancel", userToken);
        OkHttpUtils.post().url(url).addParams("order_sn", orderSn).build().execute(new CancelOrderCallback(this));
    }

    /**
     * Built the same way as the popup in FlowCashNextCollectionActivity: created on the first pay
     * tap and reused after that. maskLayout is shown behind it, and DetailDismissListener receives
     * this activity.
     */
    private void showPayPopup() {
        View popupContentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_payment, null, false);
        LinearLayout wechatLayout = (LinearLayout) popupContentView.findViewById(R.id.wechat_pay_layout);
        LinearLayout alipayLayout = (LinearLayout) popupContentView.findViewById(R.id.alipay_layout);
        LinearLayout cashLayout = (LinearLayout) popupContentView.findViewById(R.id.cash_pay_layout);
        LinearLayout unionpayLayout = (LinearLayout) popupContentView.findViewById(R.id.unionpay_layout);
        LinearLayout marketpayLayout = (LinearLayout) popupContentView.findViewById(R.id.marketpay_layout);
        LinearLayout balanceLayout = (LinearLayout) popupContentView.findViewById(R.id.member_balance_layout);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        cashLayout.setOnClickListener(this);
        unionpayLayout.setOnClickListener(this);
        marketpayLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        maskLayout.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new DetailDismissListener(this));
    }

    /**
     * Both connection callbacks from BaseBltActivity lead to the same PrintTask start, whether the
     * link is new or already up.
     */
    @Override
    public void onConnected() {
        loadOrderData();
    }

    @Override
    public void onAlreadyConnected() {
        loadOrderData();
    }

    /**
     * Fetches the print data for the order, and PrintInfoCallback handles the reply with this
     * activity.
     */
    private void requestPrintData() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.order.printData", userToken);
        OkHttpUtils.post().url(url).addParams("order_sn", orderSn).build().execute(new PrintInfoCallback(this));
    }

    /**
     * Shows the loading view, then starts a PrintTask bound to this activity.
     */
    private void loadOrderData() {
        loadingView.setVisibility(View.VISIBLE);
        PrintTask task = new PrintTask(this);
        task.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.copy_order_sn_button:
                // Copies the order number to the clipboard as plain text and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderSn);
                Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.scan_barcode_button:
                checkBluetoothEnabled();
                break;
            case R.id.order_detail_cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be dismissed without a choice, so the cashier must answer yes
                // or no. Each button gets its own listener holding this activity.
                builder.setMessage("是否整单取消?").setCancelable(false).setPositiveButton("是", new DetailCancelConfirmListener(this)).setNegativeButton("否", new DetailCancelDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
            case R.id.return_goods_button:
                // Passes the orderProducts list, as it stands at the time of the tap, to the
                // return-goods screen.
                StoreReturnGoodsActivity.start(this, orderProducts);
                break;
            case R.id.select_return_button:
                SelectReturnActivity.start(this, this.orderSn);
                break;
            case R.id.return_money_button:
                // orderInfo is null until the order info loads, and tapping this earlier does nothing.
                if (orderInfo != null) {
                    StoreReturnMoneyActivity.start(this, orderSn, "" + orderInfo.getOrder_balance());
                }
                break;
            case R.id.pay_button:
                if (unpaidMoney == null) {
                    break;
                }
                // A positive balance opens the payment popup, building it first if needed. Zero or
                // less, e.g. 0.0 once the order is paid, only shows a "payment complete" toast.
                if (unpaidMoney > 0) {
                    if (popupWindow != null) {
                        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    } else {
                        showPayPopup();
                        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    Toast.makeText(this, "支付已完成", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.wechat_pay_layout:
                // These option views exist only inside the popup, so popupWindow is set whenever
                // they fire. "" + unpaidMoney uses Double.toString, so 30 becomes "30.0" and 12.5
                // becomes "12.5", and FlowCashCollectionActivity parses these back with
                // Double.valueOf.
                popupWindow.dismiss();
                FlowWeChatCollectionActivity.start(this, "" + unpaidMoney, orderSn);
                break;
            case R.id.alipay_layout:
                popupWindow.dismiss();
                FlowAliPayCollectionActivity.start(this, "" + unpaidMoney, orderSn);
                break;
            case R.id.cash_pay_layout:
                popupWindow.dismiss();
                // Cash and mall collection share FlowCashCollectionActivity and are told apart by
                // the pay-way code, "0" or "1".
                FlowCashCollectionActivity.start(this, orderSn, "" + unpaidMoney, "0");
                break;
            case R.id.unionpay_layout:
                popupWindow.dismiss();
                FlowPosCollectionActivity.start(this, "" + unpaidMoney, orderSn);
                break;
            case R.id.marketpay_layout:
                popupWindow.dismiss();
                FlowCashCollectionActivity.start(this, orderSn, "" + unpaidMoney, "1");
                break;
            case R.id.member_balance_layout:
                popupWindow.dismiss();
                FlowMemberBalanceTwoActivity.start(this, orderSn, "" + unpaidMoney);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to match the registration in onCreate, so the bus stops holding this
        // activity once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * By the greenrobot EventBus naming rule, this runs on the main thread for each posted
     * ResultStatus. Code 602 reloads the order info, and all other codes are ignored.
     */
    public void onEventMainThread(ResultStatus result) {
        switch (result.getCode()) {
            case 602:
                registerCallback();
                break;
        }
    }
}
