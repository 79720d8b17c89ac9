/*
 * Runs the store checkout screen. It prices the cart passed in the intent through the order.price
 * service, then lets the cashier attach a member, choose a balance deduction or a coupon in child
 * screens, and type a manual discount. It submits the order through order.add. Amount state lives
 * in shared string fields (totalPrice, couponPreferential, balanceAmount, balanceUsed), and
 * refreshAmounts recomputes the payable figure from them after each balance or coupon result. A
 * member choice arrives as an EventBus event with code 603, which resets all deductions before the
 * member lookup. Network replies go to separate callback classes that receive this activity.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.CouponUseBean;
import com.gallevik.zxkj.zxerp.bean.RequestStoreOrderPriceBean;
import com.gallevik.zxkj.zxerp.bean.StoreCreatOrderBean;
import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.member.CouponUseActivity;
import com.gallevik.zxkj.zxerp.store.member.MemberActivity;
import com.gallevik.zxkj.zxerp.store.member.MemberBalanceActivity;
import com.gallevik.zxkj.zxerp.store.util.StoreGuard;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.zlist.CustomExpandListView;
import com.gallevik.zxkj.zxerp.zlist.CustomListView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class StoreSettlementActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "StoreSettlementActivity";
    RelativeLayout rootLayout;
    RelativeLayout payDetailLayout;

    View loadingView;
    TextView storeNameView;
    TextView memberNameView;
    private TextView balanceTopView;
    private TextView couponTopView;
    /**
     * Cart lines from the intent. They are serialized with toString() for the price request and
     * mirrored into createOrderItems and couponUseItems by buildOrderLists.
     */
    ArrayList<RequestStoreOrderPriceBean> orderItems;
    /**
     * Chosen payment option, set to 0 through 5 by the popup buttons just before createOrder runs.
     * It is -1 until an option is picked, and it keeps its last value when a zero total skips the
     * popup.
     */
    int payMode = -1;

    /**
     * Order total as a decimal string. refreshAmounts and the 603 handler parse it, so it must
     * hold a number by then; its initial empty value would make Double.parseDouble throw.
     */
    String totalPrice = "";
    private String orderNum;
    FrameLayout loadingContainer;
    TextView finalAmountView;
    TextView totalQuantityView;
    CustomExpandListView productExpandList;
    List<StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct> onlineProducts;
    List<StoreOrderPriceBean.DataBean.ProductListBean.OfflineProduct> offlineProducts;
    TreeMap<String, String> onlineParams;
    TreeMap<String, String> offlineParams;
    /**
     * Member id sent with the price, balance-pay and order requests. While it is empty, the coupon
     * screen cannot be opened.
     */
    String userId = "";
    CustomListView footerList;
    RelativeLayout footerLayout;
    EditText discountInput;
    EditText remarkInput;

    /**
     * Lines for order.add and for the coupon screen, built in parallel and in cart order by
     * buildOrderLists.
     */
    private ArrayList<StoreCreatOrderBean> createOrderItems;

    private ArrayList<CouponUseBean> couponUseItems;

    private String saleUserName;
    String saleUserId;

    // 支付方式
    private PopupWindow paymentPopup;
    /**
     * Balance the member chose to apply. balanceUsed is the part of it refreshAmounts actually
     * deducts, capped at the amount still due, and it is what payByBalance sends.
     */
    String balanceAmount;
    boolean isBalanceUsed;
    private String memberCode;
    String balanceUsed = "0";
    private boolean isCouponUsed;
    private String couponPreferential = "0";
    private String couponId = "";
    private String couponCode = "";
    private String supplierId = "";
    String discountRate = "0";
    /**
     * Percentage read from preferences that caps the manual discount in updateDiscountHint; for
     * example "10" allows 10% of balanceValue.
     */
    String discountPercentage = "0";
    /**
     * Amount after the coupon but before the discount and balance, kept as a string; it is the
     * base for the discount cap.
     */
    String balanceValue;
    double maxDiscount;
    private TextView balanceDeductView;
    private TextView couponDeductView;
    TextView payAmountView;

    /**
     * The intent keys used here must match the ones onCreate reads back.
     */
    public static void start(Context context, ArrayList<RequestStoreOrderPriceBean> orderItems, String orderNum) {
        Intent intent = new Intent();
        intent.putExtra("storeList", orderItems);
        intent.putExtra("num", orderNum);
        intent.setClass(context, StoreSettlementActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        payDetailLayout = (RelativeLayout) findViewById(R.id.store_pay_detail_layout);

        loadingView = findViewById(R.id.loading_frame);

        // 返回
        ImageView backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this);

        // 柜员信息
        storeNameView = (TextView) findViewById(R.id.store_name);
        // 添加会员
        memberNameView = (TextView) findViewById(R.id.store_order_member_name);
        balanceTopView = (TextView) findViewById(R.id.store_balance);
        couponTopView = (TextView) findViewById(R.id.store_coupon);

        balanceDeductView = (TextView) findViewById(R.id.balance_deduction);
        couponDeductView = (TextView) findViewById(R.id.coupon_deduction);
        payAmountView = (TextView) findViewById(R.id.pay_amount);

        TextView orderNumView = (TextView) findViewById(R.id.store_order_num);
        orderNumView.setText(orderNum + " (不包含赠品)");

        // 选择柜员
        RelativeLayout staffRelative = (RelativeLayout) findViewById(R.id.store_query_staff_name);
        staffRelative.setOnClickListener(this);
        // 添加会员
        RelativeLayout memberListRelative = (RelativeLayout) findViewById(R.id.member_add_layout);
        memberListRelative.setOnClickListener(this);
        // 余额抵扣
        RelativeLayout balanceRelative = (RelativeLayout) findViewById(R.id.store_balance_deduction);
        balanceRelative.setOnClickListener(this);
        // 优惠券抵扣
        RelativeLayout couponRelative = (RelativeLayout) findViewById(R.id.store_coupon_deduction);
        couponRelative.setOnClickListener(this);

        loadingContainer = (FrameLayout) findViewById(R.id.switch_animation);

        finalAmountView = (TextView) findViewById(R.id.pay_final_amount);

        // 商品数量展示
        totalQuantityView = (TextView) findViewById(R.id.store_product_stock);

        // 展开项
        productExpandList = (CustomExpandListView) findViewById(R.id.product_in_order_list);
        productExpandList.setGroupIndicator(null);
        final TextView orderSwitch = (TextView) findViewById(R.id.is_order_open);
        orderSwitch.setOnClickListener(this);

        // Inflated separately and added as a footer, so the bonus-product list scrolls with the
        // expandable product list.
        View headerView = View.inflate(this, R.layout.layout_list_footer, null);
        footerList = (CustomListView) headerView.findViewById(R.id.bonus_product_list);
        footerLayout = (RelativeLayout) headerView.findViewById(R.id.bonus_layout);
        productExpandList.addFooterView(headerView);
        remarkInput = (EditText) findViewById(R.id.store_input_remark);
        remarkInput.addTextChangedListener(new SettlementAmountWatcher(this));
        // 折扣
        discountInput = (EditText) findViewById(R.id.store_input_discount);
        discountInput.addTextChangedListener(new DiscountTextWatcher(this));

        rootLayout.setOnTouchListener(new KeyboardHideTouchListener(this));
    }

    /**
     * Must run after initViews, since it writes to storeNameView.
     */
    private void initData() {
        createOrderItems = new ArrayList<>();
        couponUseItems = new ArrayList<>();
        onlineParams = new TreeMap<>();
        offlineProducts = new ArrayList<>();
        offlineParams = new TreeMap<>();

        storeNameView.setText(saleUserName + " - " + saleUserId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_settlement);
        EventBus.getDefault().register(this);

        // Unchecked cast; the extra is the ArrayList that start puts under "storeList".
        orderItems = (ArrayList<RequestStoreOrderPriceBean>) getIntent().getSerializableExtra("storeList");
        orderNum = getIntent().getStringExtra("num");
        // 当前导购信息
        saleUserName = SpUtil.getPreference(this, "sale_user_name", "sale_user_name");
        saleUserId = SpUtil.getPreference(this, "sale_user_id", "sale_user_id");
        // 折扣百分比
        discountPercentage = SpUtil.getPreference(this, "discount_percentage", "discount_percentage");

        // Order matters: views are bound before initData writes to them, and the price request
        // starts only after the lists exist.
        initViews();
        initData();
        requestOrderPrice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ResultStatus rs) {
        // Other codes are ignored. The message of a 603 event is the chosen member code. The reset
        // happens before queryUserInfo, so the undiscounted total is shown while the lookup runs.
        switch (rs.getCode()) {
            case 603:
                // 选中会员后，余额 & 优惠券都清空（使用状态）
                isBalanceUsed = false;
                isCouponUsed = false;
                finalAmountView.setText(totalPrice);
                // Example: a totalPrice of "99.999" becomes 100.0 and is shown as ¥100.0.
                payAmountView.setText("¥" + roundToCents(Double.parseDouble(totalPrice)));
                balanceTopView.setText("请选择");
                couponTopView.setText("请选择");
                balanceDeductView.setText("-0");
                couponDeductView.setText("-0");

                couponId = "";
                couponCode = "";
                supplierId = "";
                couponPreferential = "0";
                balanceUsed = "0";
                clearInputs();
                clearInputFocus();
                memberCode = rs.getMessage();
                queryUserInfo(memberCode);
                break;
        }
    }

    /**
     * Formats to two decimals and parses the text back; for example 12.3456 becomes "12.35" and
     * then 12.35. US symbols keep the decimal point a dot, so parseDouble accepts the text in any
     * locale. The pattern drops the leading zero (0.5 becomes ".50"), which parseDouble still
     * reads as 0.5.
     */
    double roundToCents(double value) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(value));
    }

    /**
     * Requests the staff list with no extra parameters; CashierListCallback handles the reply.
     */
    public void loadStaffList() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.staff.staffList", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .build()
                .execute(new CashierListCallback(this));
    }

    public void queryUserInfo(String userCode) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("keyword", userCode);
        // Each request builds its signed URL from the same key/value pairs it posts in the body,
        // so the two must be kept in step.
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.user.info", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("keyword", userCode)
                .build()
                .execute(new MemberInfoCallback(this));
    }

    /**
     * Asks for the member's latest account trade by user id; RecentTradeCallback handles the
     * reply.
     */
    public void queryLastTrade(String userKey) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", userKey);
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.userAccount.lastTrade", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("user_id", userKey)
                .build()
                .execute(new RecentTradeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode, because both child screens are started with
        // request code 0. Each branch that refreshes clears the discount and remark inputs first,
        // so a discount typed against the old total is dropped.
        switch (resultCode) {
            case 100:
                // Result 100 toggles the balance. If the flag is on but the balance string is
                // missing or empty, nothing changes.
                isBalanceUsed = data.getBooleanExtra("isBalance", false);
                if (isBalanceUsed) {
                    String balance = data.getStringExtra("balance");
                    if (balance != null && !balance.equals("")) {
                        balanceAmount = balance;
                        clearInputs();
                        clearInputFocus();
                        refreshAmounts();
                    }
                } else {
                    // With the balance off, balanceAmount becomes "0", and refreshAmounts skips
                    // the balance because isBalanceUsed is false.
                    balanceAmount = "0";
                    clearInputs();
                    clearInputFocus();
                    refreshAmounts();
                }
                break;
            // Result 200 clears the coupon fields only when the returned flag is false; they are
            // kept when it is true.
            case 200:
                isCouponUsed = data.getBooleanExtra("isCoupon", false);
                if (!isCouponUsed) {
                    couponPreferential = "0";
                    couponId = "";
                    couponCode = "";
                    supplierId = "";
                }
                clearInputs();
                clearInputFocus();
                refreshAmounts();
                break;
            case 300:
                // Result 300 carries the chosen coupon's discount, id, code and supplier.
                isCouponUsed = data.getBooleanExtra("isCoupon", false);
                if (isCouponUsed) {
                    couponPreferential = data.getStringExtra("preferential");
                    couponId = data.getStringExtra("coupon_id");
                    couponCode = data.getStringExtra("code");
                    supplierId = data.getStringExtra("supplier_id");
                }
                clearInputs();
                clearInputFocus();
                refreshAmounts();
                break;
        }
    }

    /**
     * Charges balanceUsed, the capped deduction from refreshAmounts, against the current member
     * for the given order number.
     */
    final void payByBalance(String orderSn) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("balance", balanceUsed);
        params.put("user_id", userId);
        params.put("order_sn", orderSn);
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.pay.accountPay", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("balance", balanceUsed)
                .addParams("user_id", userId)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new BalancePayCallback(this));
    }

    /**
     * userId stays empty until a member is set, so the first pricing is done without a member. The
     * product list is sent as the string form of orderItems.
     */
    final void requestOrderPrice() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        String json = orderItems.toString();
        params.put("product_list", json);
        params.put("user_id", userId);
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.order.price", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("product_list", json)
                .addParams("user_id", userId)
                .build()
                .execute(new OrderPriceCallback(this));
    }

    /**
     * Clears both lists first, so repeated calls do not duplicate lines. Lines with a negative
     * sku_id keep their cart price, and all others send "0". Example: sku_id "-3" with price "25"
     * gives selling_price "25", while sku_id "120" gives "0". Each sku_id must parse as an int, or
     * parseInt throws.
     */
    final void buildOrderLists() {
        createOrderItems.clear();
        couponUseItems.clear();
        for (int i = 0; i < orderItems.size(); i++) {
            RequestStoreOrderPriceBean orderItem = orderItems.get(i);
            StoreCreatOrderBean product = new StoreCreatOrderBean();
            product.setProduct_id(orderItem.getProduct_id());
            product.setSku_id(orderItem.getSku_id());
            product.setQuantity(orderItem.getNum());
            product.setUnique_id(orderItem.getUnique_id());
            CouponUseBean couponUse = new CouponUseBean();
            couponUse.setSku_id(orderItem.getSku_id());
            couponUse.setNum(orderItem.getNum());
            if (Integer.parseInt(orderItem.getSku_id()) < 0) {
                product.setSelling_price(orderItem.getPrice());
                couponUse.setPrice(orderItem.getPrice());
            } else {
                product.setSelling_price("0");
                couponUse.setPrice("0");
            }
            createOrderItems.add(product);
            couponUseItems.add(couponUse);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.store_query_staff_name:
                loadStaffList();
                break;
            case R.id.member_add_layout:
                MemberActivity.start(this, "StoreSettlementActivity");
                break;
            case R.id.store_balance_deduction:
                // memberCode is set only by the 603 event, so balance selection needs a member
                // picked that way first.
                if (memberCode != null) {
                    Intent intent = new Intent();
                    intent.putExtra("memberCode", memberCode);
                    intent.putExtra("isBalance", isBalanceUsed);
                    intent.setClass(this, MemberBalanceActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    showToast("请选择会员!");
                }
                break;
            case R.id.store_coupon_deduction:
                if (userId != null && !userId.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", userId);
                    // Passes couponUseItems from buildOrderLists, so the coupon screen sees the
                    // cart lines with their prices.
                    intent.putExtra("couponList", couponUseItems);
                    intent.putExtra("isCoupon", isCouponUsed);
                    intent.setClass(this, CouponUseActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    showToast("请选择会员!");
                }
                break;
            case R.id.is_order_open:
                // Reads the payable figure back from the view text written by refreshAmounts or
                // the 603 handler. A value such as "0.0" skips the payment popup and submits the
                // order at once.
                double payAmount = Double.valueOf(finalAmountView.getText().toString());
                if (payAmount == 0) {
                    // 不出现支付界面
                    if (!StoreGuard.isFastClick()) {
                        createOrder();
                    }
                } else {
                    // The popup is built once and reused on later taps.
                    if (paymentPopup != null) {
                        paymentPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    } else {
                        showPaymentPopup();
                        paymentPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            //支付方式
            case R.id.cash_way_wechat:
                paymentPopup.dismiss();
                payMode = 0;
                if (!StoreGuard.isFastClick()) {
                    createOrder();
                }
                break;
            case R.id.cash_way_balance:
                paymentPopup.dismiss();
                payMode = 1;
                if (!StoreGuard.isFastClick()) {
                    createOrder();
                }
                break;
            case R.id.cash_way_brush_card:
                paymentPopup.dismiss();
                payMode = 2;
                if (!StoreGuard.isFastClick()) {
                    createOrder();
                }
                break;
            case R.id.cash_way_scanner:
                paymentPopup.dismiss();
                payMode = 3;
                if (!StoreGuard.isFastClick()) {
                    createOrder();
                }
                break;
            case R.id.cash_way_transfer:
                paymentPopup.dismiss();
                payMode = 4;
                if (!StoreGuard.isFastClick()) {
                    createOrder();
                }
                break;
            case R.id.cash_way_money:
                paymentPopup.dismiss();
                payMode = 5;
                if (!StoreGuard.isFastClick()) {
                    createOrder();
                }
                break;
        }
    }

    private void showPaymentPopup() {
        // 弹窗
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.layout_pay_way, null, false);

        LinearLayout wechatBtn = (LinearLayout) popupWindow.findViewById(R.id.cash_way_wechat);
        wechatBtn.setOnClickListener(this);
        LinearLayout balanceBtn = (LinearLayout) popupWindow.findViewById(R.id.cash_way_balance);
        balanceBtn.setOnClickListener(this);
        LinearLayout brushCard = (LinearLayout) popupWindow.findViewById(R.id.cash_way_brush_card);
        brushCard.setOnClickListener(this);

        // 直接定位隐藏
        LinearLayout scannerCard = (LinearLayout) popupWindow.findViewById(R.id.cash_way_scanner);
        scannerCard.setOnClickListener(this);
        // The scanner option is still wired to onClick but hidden, so it cannot be tapped.
        scannerCard.setVisibility(View.GONE);

        LinearLayout transferCard = (LinearLayout) popupWindow.findViewById(R.id.cash_way_transfer);
        transferCard.setOnClickListener(this);

        LinearLayout cashCard = (LinearLayout) popupWindow.findViewById(R.id.cash_way_money);
        cashCard.setOnClickListener(this);

        // Passing focusable as true lets the popup take focus. With a background drawable and
        // outside touch enabled, a tap outside the popup closes it.
        paymentPopup = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        paymentPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        paymentPopup.setOutsideTouchable(true);
        paymentPopup.setTouchable(true);

        paymentPopup.setAnimationStyle(R.style.AnimDown);
        loadingContainer.setVisibility(View.VISIBLE);
        // 添加pop窗口关闭事件
        paymentPopup.setOnDismissListener(new StoreSettlementDismissListener(this));
    }

    /**
     * Submits the order from createOrderItems, so buildOrderLists must already have filled them.
     * The signed map and the body carry the same fields.
     */
    private void createOrder() {
        loadingView.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("product_info", createOrderItems.toString());
        params.put("discount_amount", "0");
        params.put("coupon_id", couponId);
        params.put("coupon_code", couponCode);
        params.put("user_id", userId);
        params.put("staff_id", saleUserId);
        // This second put replaces the "0" above, so the signed map carries the discount field's
        // text; an empty field sends an empty string.
        params.put("discount_amount", discountInput.getText().toString());
        String signUrl = AppHelper.buildSignedUrlWithUser(params, macKey, "customer.shop.order.add", dataKey);
        OkHttpUtils
                .post()
                .url(signUrl)
                .addParams("product_info", createOrderItems.toString())
                .addParams("discount_amount", "0")
                .addParams("coupon_id", couponId)
                .addParams("coupon_code", couponCode)
                .addParams("user_id", userId)
                .addParams("staff_id", saleUserId)
                .addParams("discount_amount", discountInput.getText().toString())
                .build()
                .execute(new OrderSubmitCallback(this));
    }

    /**
     * Each deduction works on the result of the one before. Example: total "100" minus coupon "30"
     * gives 70. A discount of "10" leaves 60. A balance of "80" exceeds 60, so the balance line
     * shows -60.0, balanceUsed becomes "60.0" and the total shows 0.0. A coupon larger than the
     * total shows the whole total as its deduction and leaves 0.
     */
    final void refreshAmounts() {
        // 从初始订单金额开始，依次减去优惠券、折扣和余额
        double amount = Double.parseDouble(totalPrice);
        if (isCouponUsed) {
            BigDecimal totalDecimal = new BigDecimal(totalPrice);
            double afterCoupon = totalDecimal.subtract(new BigDecimal(couponPreferential)).doubleValue();
            amount = afterCoupon;
            if (afterCoupon > 0) {
                couponTopView.setText("-" + couponPreferential);
                couponDeductView.setText("-" + couponPreferential);
            } else {
                couponTopView.setText("-" + totalDecimal);
                couponDeductView.setText("-" + totalDecimal);
                amount = 0;
            }
        } else {
            couponTopView.setText("请选择");
            couponDeductView.setText("-0");
        }
        // 优惠券使用后，实付金额
        balanceValue = amount + "";
        String discountValue = discountInput.getText().toString();
        // The discount text must be a valid number for BigDecimal. A negative remainder is clamped
        // to 0.
        if (!discountValue.equals("")) {
            BigDecimal discount = new BigDecimal(discountValue);
            BigDecimal amountDecimal = new BigDecimal(amount + "");
            double remaining = amountDecimal.subtract(discount).doubleValue();
            amount = remaining < 0 ? 0 : remaining;
        }
        if (isBalanceUsed) {
            BigDecimal balance = new BigDecimal(balanceAmount);
            // amount + "" gives text such as "60.0", which is exactly what the deduction lines
            // display.
            BigDecimal amountDecimal = new BigDecimal(amount + "");
            double remaining = amountDecimal.subtract(balance).doubleValue();
            // If the balance is less than the amount, the whole balance is used and the rest stays
            // due.
            if (remaining > 0) {
                balanceDeductView.setText("-" + balanceAmount);
                balanceTopView.setText("-" + balanceAmount);
                balanceUsed = balanceAmount;
                finalAmountView.setText(remaining + "");
                amount = remaining;
            } else {
                // 余额足够抵扣剩余金额
                balanceDeductView.setText("-" + amountDecimal);
                balanceTopView.setText("-" + amountDecimal);
                balanceUsed = amountDecimal + "";
                amount = 0;
            }
        } else {
            balanceDeductView.setText("-0");
            balanceTopView.setText("请选择");
            balanceUsed = "0";
        }
        finalAmountView.setText(amount + "");
        // The discount cap is recomputed from balanceValue after every refresh.
        updateDiscountHint();
    }

    private void updateDiscountHint() {
        // 折扣金额上限
        maxDiscount = Double.parseDouble(balanceValue) * (Double.parseDouble(discountPercentage) * 0.01);
        //格式化折扣展示额度，保留两位小数
        DecimalFormat priceFormat = new DecimalFormat("#.00");
        String unitFlag = "¥";
        discountInput.setHint("最大可优惠额度:" + unitFlag + priceFormat.format(maxDiscount));
    }

    /**
     * Moves focus to the root layout, so neither input keeps the cursor. The root must be made
     * focusable in touch mode before it can accept the focus.
     */
    final void clearInputFocus() {
        remarkInput.clearFocus();
        discountInput.clearFocus();
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.requestFocus();
    }

    /**
     * Setting the texts also fires the TextWatchers attached in initViews.
     */
    private void clearInputs() {
        remarkInput.setText("");
        discountInput.setText("");
    }
}
