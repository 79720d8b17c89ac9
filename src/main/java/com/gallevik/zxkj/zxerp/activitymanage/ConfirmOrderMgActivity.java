/*
 * Collects what an order needs: customer, shipping address, delivery type and time, payment method
 * and remark. It then posts them as one signed request. onCreate reads the products and an
 * optional customer from the Intent, builds three parallel item lists and loads the customer's
 * default address. The customer, address and edit screens report back through onActivityResult and
 * overwrite the shared address fields. Network replies go to separate callback classes, which
 * write back into the package-private fields and call refreshPrice or clearCart.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.gallevik.zxkj.zxerp.bean.AreaCodeBean;
import com.gallevik.zxkj.zxerp.bean.ListInfoBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.bean.OrderPriceBean;
import com.gallevik.zxkj.zxerp.bean.ProductInfoBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.MyRadioGroup;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

/**
 * 管理端确认订单: 为一个客户提交订单.
 * 商品来自购物车或规格选择(LtProductTwo分组), 客户可由调用方带入, 也可在本页选择.
 * 提交成功后清空购物车并打开下单成功页面.
 */
public class ConfirmOrderMgActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * startActivityForResult的请求码: 选择客户, 选择地址, 编辑地址
     */
    static final int REQUEST_CUSTOMER = 1;
    static final int REQUEST_ADDRESS = 2;
    static final int REQUEST_EDIT_ADDRESS = 3;

    MgCustomerBean.DataBean.ListBean customer;//下单客户, 可能为空
    ArrayList<LtProductTwo> products;//下单商品
    ArrayList<ListInfoBean> listInfos;//商品清单页面的数据
    ArrayList<ProductInfoBean> productInfoList;//提交订单的数据
    ArrayList<OrderPriceBean> orderPriceList;//计算运费的数据
    int goodsCount;//商品件数

    /**
     * 收货信息, 由默认地址, 地址选择或地址编辑填写
     */
    String consignee = "";
    String mobile = "";
    String province = "";
    String provinceCode = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String districtCode = "";
    String address = "";
    String deliveryTypeId = "";//配送方式id
    String deliveryTime = "";//送货/自提时间, yyyy/MM/dd HH:mm

    View loadingView;
    RelativeLayout anchorView;//弹窗的锚点
    TextView customerNameView;
    RelativeLayout emptyAddressHint;//没有地址时的提示
    RelativeLayout addressInfoLayout;//地址信息
    TextView consigneeView;
    TextView mobileView;
    TextView addressDetailView;
    TextView goodsCountView;
    MyRadioGroup sendTypeGroup;//配送/自提
    LinearLayout deliveryLayout;//配送时显示
    LinearLayout selfLayout;//自提时显示
    TextView deliveryTypeRow;//配送方式
    TextView deliveryTimeView;//送货时间
    TextView paymentMethodView;//支付方式
    EditText remarkEdit;
    /**
     * FreightCallback fills these crosswise: paymentView shows the freight, deliveryTypeView the
     * product price and freightView the total, so they are bound to those texts here.
     */
    TextView paymentView;
    TextView deliveryTypeView;
    TextView freightView;

    /**
     * 确认订单界面跳转
     */
    public static void start(Context context, List<LtProductTwo> products, MgCustomerBean.DataBean.ListBean customer) {
        // Both extras are Serializable; the customer may be null, and then it is picked here.
        Intent intent = new Intent();
        intent.setClass(context, ConfirmOrderMgActivity.class);
        // The list is wrapped in a new ArrayList because putExtra needs a Serializable and the
        // List parameter type does not promise one.
        intent.putExtra("products", new ArrayList<LtProductTwo>(products));
        intent.putExtra("customerBean", customer);
        context.startActivity(intent);
    }

    /**
     * start6 and both startWithProducts overloads are aliases of start and differ only in name.
     */
    public static void start6(Context context, List<LtProductTwo> products, MgCustomerBean.DataBean.ListBean customer) {
        start(context, products, customer);
    }

    public static void startWithProducts(Context context, List<LtProductTwo> products, MgCustomerBean.DataBean.ListBean customer) {
        start(context, products, customer);
    }

    /**
     * Without a customer: the customer is chosen on this screen.
     */
    public static void startWithProducts(Context context, List<LtProductTwo> products) {
        start(context, products, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_confirm_order);
        // The products extra must be present, because buildProductLists iterates it without a null
        // check.
        products = (ArrayList<LtProductTwo>) getIntent().getSerializableExtra("products");
        customer = (MgCustomerBean.DataBean.ListBean) getIntent().getSerializableExtra("customerBean");
        // initViews must run first, since buildProductLists and showCustomer write to
        // goodsCountView and customerNameView.
        initViews();
        buildProductLists();
        showCustomer();
    }

    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        // The spinner stays hidden until a request shows it.
        loadingView.setVisibility(View.GONE);
        anchorView = (RelativeLayout) findViewById(R.id.header);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);

        ((RelativeLayout) findViewById(R.id.rl_customer_info)).setOnClickListener(this);
        customerNameView = (TextView) findViewById(R.id.customer_name_text);

        emptyAddressHint = (RelativeLayout) findViewById(R.id.address_Layout_empty);
        emptyAddressHint.setOnClickListener(this);
        addressInfoLayout = (RelativeLayout) findViewById(R.id.address_Layout_default);
        addressInfoLayout.setOnClickListener(this);
        consigneeView = (TextView) findViewById(R.id.consignee_name);
        mobileView = (TextView) findViewById(R.id.consignee_mobile);
        addressDetailView = (TextView) findViewById(R.id.consignee_address);
        ((TextView) findViewById(R.id.tv_address_edit)).setOnClickListener(this);

        ((RelativeLayout) findViewById(R.id.goods_list)).setOnClickListener(this);
        goodsCountView = (TextView) findViewById(R.id.package_goods_text);

        deliveryLayout = (LinearLayout) findViewById(R.id.delivery_layout);
        selfLayout = (LinearLayout) findViewById(R.id.self_layout);
        sendTypeGroup = (MyRadioGroup) findViewById(R.id.send_type_group);
        // The listener gets both layouts to switch. Later, deliveryLayout's visibility decides
        // whether submit requires a delivery type.
        sendTypeGroup.setOnCheckedChangeListener(new SendTypeRadioGroupListener(this, deliveryLayout, selfLayout));
        deliveryTypeRow = (TextView) findViewById(R.id.order_delivery);
        deliveryTypeRow.setOnClickListener(this);
        deliveryTimeView = (TextView) findViewById(R.id.delivery_time);
        deliveryTimeView.setOnClickListener(this);
        paymentMethodView = (TextView) findViewById(R.id.pay_type);
        paymentMethodView.setOnClickListener(this);
        remarkEdit = (EditText) findViewById(R.id.et_remark);

        paymentView = (TextView) findViewById(R.id.tv_freight);
        deliveryTypeView = (TextView) findViewById(R.id.tv_product_price);
        freightView = (TextView) findViewById(R.id.tv_order_amount);
        ((TextView) findViewById(R.id.submit_button)).setOnClickListener(this);

        // Start state: the hint is shown instead of an address and only the delivery layout is
        // visible, so submit asks for a delivery type.
        emptyAddressHint.setVisibility(View.VISIBLE);
        addressInfoLayout.setVisibility(View.GONE);
        selfLayout.setVisibility(View.GONE);
    }

    /**
     * 转换为商品清单, 下单和运费三种数据
     */
    private void buildProductLists() {
        listInfos = new ArrayList<>();
        productInfoList = new ArrayList<>();
        orderPriceList = new ArrayList<>();
        goodsCount = 0;
        // Each LtProductTwo is a group, and every Lt item adds one entry to each of the three
        // lists, so the lists stay index-aligned.
        for (LtProductTwo group : products) {
            for (LtProductTwo.Lt item : group.getLt()) {
                ListInfoBean infoBean = new ListInfoBean();
                infoBean.setProduct_id(item.getProduct_id());
                infoBean.setSku_id(item.getSku_id());
                infoBean.setQty(item.getQty());
                listInfos.add(infoBean);

                ProductInfoBean productInfo = new ProductInfoBean();
                productInfo.setProduct_id(item.getProduct_id());
                productInfo.setSku_id(item.getSku_id());
                productInfo.setQuantity(item.getQty());
                // The per-item remark is fixed to 无; the buyer's note is sent separately as
                // buyer_message.
                productInfo.setRemarks("无");
                productInfoList.add(productInfo);

                OrderPriceBean priceBean = new OrderPriceBean();
                priceBean.setProduct_id(item.getProduct_id());
                priceBean.setSku_id(item.getSku_id());
                priceBean.setNum(item.getQty());
                priceBean.setRule_id("0");
                priceBean.setPrice_type(item.getPrice_type());
                orderPriceList.add(priceBean);

                try {
                    // Quantities are strings. A non-numeric one is logged and left out of the
                    // count but still sent in all three lists; e.g. quantities 2, 3 and x give
                    // 共5件.
                    goodsCount += Integer.parseInt(item.getQty());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        goodsCountView.setText("共" + goodsCount + "件");
    }

    /**
     * 显示客户, 并读取客户的默认收货地址
     */
    private void showCustomer() {
        // Without a customer the default-address request is skipped.
        if (customer == null) {
            customerNameView.setText("请选择客户");
            return;
        }
        customerNameView.setText(customer.getCustomer_name());
        loadDefaultAddress();
    }

    private String customerId() {
        // Returns an empty string rather than null, so signed params and extras always get a
        // value.
        return customer == null ? "" : customer.getCustomer_id();
    }

    /**
     * 获取客户的默认地址
     */
    private void loadDefaultAddress() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId());
        // The signature covers customer_id, so the POST param must carry exactly the same value.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.address.getDefault", token);
        OkHttpUtils.post().url(url)
                .addParams("customer_id", customerId())
                .build().execute(new DefaultAddressCallback(this));
    }

    /**
     * 获取配送方式
     */
    private void loadSendTypes() {
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.logistics.delivery.index", token);
        // The list is fetched again on every tap of the delivery row, and its reply goes to
        // SendTypeCallback.
        OkHttpUtils.post().url(url).build().execute(new SendTypeCallback(this));
    }

    /**
     * 重新计算运费和订单价格; 选了配送方式后调用
     */
    final void refreshPrice() {
        // Nothing in this method hides the spinner again; that is left to the reply handler.
        loadingView.setVisibility(View.VISIBLE);
        AreaCodeBean areaCodeBean = new AreaCodeBean();
        areaCodeBean.setProvince_code(provinceCode);
        areaCodeBean.setCity_code(cityCode);
        areaCodeBean.setDistrict_code(districtCode);
        // The same values go into the signed map and the POST body.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId());
        params.put("delivery_id", deliveryTypeId);
        // ArrayList.toString gives [e1, e2], each element rendered by its own toString. The signed
        // map and the body send the same text.
        params.put("product_list", orderPriceList.toString());
        params.put("area_code", areaCodeBean.toString());
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.order.order.price", token);
        OkHttpUtils.post().url(url)
                .addParams("customer_id", customerId())
                .addParams("delivery_id", deliveryTypeId)
                .addParams("product_list", orderPriceList.toString())
                .addParams("area_code", areaCodeBean.toString())
                .build().execute(new FreightCallback(this));
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        loadingView.setVisibility(View.VISIBLE);
        // Built once, so the signed value and the posted value are the same string.
        String productInfo = productInfoList.toString();
        // The payment method is the row's visible text, so whatever the row shows before a choice
        // is sent as it is.
        String payTypeName = paymentMethodView.getText().toString();
        // The remark may be empty; it is sent as it is.
        String remark = remarkEdit.getText().toString();
        // Every value in the signed map is repeated in addParams below.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId());
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("delivery_type_id", deliveryTypeId);
        params.put("delivery_time", deliveryTime);
        params.put("pay_type_name", payTypeName);
        params.put("order_from", "手机下单");
        params.put("product_info", productInfo);
        params.put("buyer_message", remark);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.order.order.add", token);
        Log.d("管理端下单的product_info", productInfo);
        OkHttpUtils.post().url(url)
                .addParams("customer_id", customerId())
                .addParams("consignee", consignee)
                .addParams("mobile", mobile)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("district", district)
                .addParams("address", address)
                .addParams("delivery_type_id", deliveryTypeId)
                .addParams("delivery_time", deliveryTime)
                .addParams("pay_type_name", payTypeName)
                .addParams("order_from", "手机下单")
                .addParams("product_info", productInfo)
                .addParams("buyer_message", remark)
                .build().execute(new OrderAddCallback(this));
    }

    /**
     * 下单成功后清空购物车, 然后打开下单成功页面
     */
    final void clearCart(String orderSn, String payMoney) {
        // Nothing is signed besides what buildSignedUrlWithUser adds itself. orderSn and payMoney
        // pass through to ClearCartCallback for the success page.
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "supplier.product.cart.clearCart", token);
        OkHttpUtils.post().url(url).build().execute(new ClearCartCallback(this, orderSn, payMoney));
    }

    /**
     * 显示收货地址
     */
    private void showAddress() {
        consigneeView.setText(consignee);
        mobileView.setText(mobile);
        // The four address parts are joined with no separators.
        addressDetailView.setText(province + city + district + address);
        emptyAddressHint.setVisibility(View.GONE);
        addressInfoLayout.setVisibility(View.VISIBLE);
        // The price depends on the area, so it is recomputed once a delivery type is known.
        if (!TextUtils.isEmpty(deliveryTypeId)) {
            refreshPrice();
        }
    }

    /**
     * 支付方式选择
     */
    private void showPaymentMethods() {
        // LinkedHashSet keeps insertion order, so the picker lists the methods in the order added.
        LinkedHashSet<String> methods = new LinkedHashSet<>();
        methods.add("余额支付");
        methods.add("线下转账");
        WheelPickerPopup dialog = new WheelPickerPopup(this, "支付方式");
        dialog.show(methods, anchorView);
        dialog.setCallback(new ItemSelectListener(this, dialog));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_customer_info:
                // The picked customer comes back under REQUEST_CUSTOMER in onActivityResult.
                startActivityForResult(new Intent(this, SelectCustomerActivity.class), REQUEST_CUSTOMER);
                break;
            case R.id.address_Layout_empty:
            case R.id.address_Layout_default:
                // Addresses belong to a customer, so both address rows require one to be chosen
                // first.
                if (customer == null) {
                    Toast.makeText(this, "请先选择客户", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    intent.putExtra("customerId", customerId());
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                break;
            case R.id.tv_address_edit:
                Intent editIntent = new Intent(this, AddressEditMgActivity.class);
                // "1" fills the whole address when one is shown, "0" only name and mobile.
                editIntent.putExtra("openStyle", addressInfoLayout.getVisibility() == View.VISIBLE ? "1" : "0");
                editIntent.putExtra("consignee", consignee);
                editIntent.putExtra("mobile", mobile);
                editIntent.putExtra("province", province);
                editIntent.putExtra("provinceCode", provinceCode);
                editIntent.putExtra("city", city);
                editIntent.putExtra("cityCode", cityCode);
                editIntent.putExtra("district", district);
                editIntent.putExtra("districtCode", districtCode);
                editIntent.putExtra("detail_address", address);
                // The edited values come back under REQUEST_EDIT_ADDRESS.
                startActivityForResult(editIntent, REQUEST_EDIT_ADDRESS);
                break;
            case R.id.goods_list:
                // The list screen gets the display list and the current customer id, which may be
                // empty.
                ConfirmOrderGoodsListActivity.start(this, listInfos, customerId());
                break;
            case R.id.order_delivery:
                loadSendTypes();
                break;
            case R.id.delivery_time:
                PickerUtils.showTimePicker(this, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", new DateStringChangeListener(this));
                break;
            case R.id.pay_type:
                showPaymentMethods();
                break;
            case R.id.submit_button:
                // Checks run in order and report only the first missing item. A delivery type is
                // needed only while the delivery layout is visible, so the self-pickup branch
                // skips that check.
                if (customer == null) {
                    Toast.makeText(this, "请先选择客户", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(consignee)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else if (deliveryLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(deliveryTypeId)) {
                    Toast.makeText(this, "请选择配送方式", Toast.LENGTH_SHORT).show();
                } else {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers return result code 0 with data, and 1 (or no data) when left with back.
        if (resultCode != 0 || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CUSTOMER:
                // A null customer extra leaves everything unchanged.
                MgCustomerBean.DataBean.ListBean picked = (MgCustomerBean.DataBean.ListBean) data.getSerializableExtra("customerBean");
                if (picked != null) {
                    customer = picked;
                    // Another customer has other addresses, so the old one is dropped.
                    consignee = mobile = province = provinceCode = city = cityCode = district = districtCode = address = "";
                    emptyAddressHint.setVisibility(View.VISIBLE);
                    addressInfoLayout.setVisibility(View.GONE);
                    // showCustomer then fetches the new customer's default address.
                    showCustomer();
                }
                break;
            case REQUEST_ADDRESS:
                // A null address extra leaves the current address in place.
                AddressList.DataBean.ListBean addressBean = (AddressList.DataBean.ListBean) data.getSerializableExtra("addressBean");
                if (addressBean != null) {
                    consignee = addressBean.getConsignee();
                    mobile = addressBean.getMobile();
                    province = addressBean.getProvince();
                    provinceCode = addressBean.getProvince_code();
                    city = addressBean.getCity();
                    cityCode = addressBean.getCity_code();
                    district = addressBean.getDistrict();
                    districtCode = addressBean.getDistrict_code();
                    address = addressBean.getAddress();
                    showAddress();
                }
                break;
            case REQUEST_EDIT_ADDRESS:
                // The editor must answer with snake_case keys such as province_code, while the
                // request used camelCase such as provinceCode. An absent key yields null.
                consignee = data.getStringExtra("consignee");
                mobile = data.getStringExtra("mobile");
                province = data.getStringExtra("province");
                provinceCode = data.getStringExtra("province_code");
                city = data.getStringExtra("city");
                cityCode = data.getStringExtra("city_code");
                district = data.getStringExtra("district");
                districtCode = data.getStringExtra("district_code");
                address = data.getStringExtra("address");
                // showAddress also reloads the price when a delivery type is already chosen.
                showAddress();
                break;
            default:
                break;
        }
    }
}
