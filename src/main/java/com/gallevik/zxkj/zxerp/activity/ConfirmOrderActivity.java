/*
 * Shows an order-confirmation screen for cart items passed in through an Intent. It lets the user
 * pick a shipping address and a delivery type, fetches the freight price and submits the order.
 * onCreate reads the extras, binds views and fills the list adapter. It also turns the item groups
 * into two request payloads plus one comma-joined string of cart row ids. The address fields are
 * shared state: onActivityResult fills them from the address screen and then asks for a price, and
 * submitOrder later sends them. Every server call builds a URL with AppHelper from a sorted
 * TreeMap of parameters and hands the reply to a separate callback object that receives this
 * activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.gallevik.zxkj.zxerp.bean.AreaCodeBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.OrderPriceBean;
import com.gallevik.zxkj.zxerp.bean.ProductInfoBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ButtonCountDownTimer;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.zlist.CustomListAdapterTwo;
import com.gallevik.zxkj.zxerp.zlist.LtProductGroup;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Item count from the "selectNum" extra; used only to build freightView's text.
     */
    String selectedCount;
    /**
     * The address parts start as "" and are overwritten by onActivityResult. loadOrderPrice sends
     * the three codes and submitOrder sends the names.
     */
    String province="";
    String provinceCode="";
    String city="";
    String cityCode="";
    String district="";
    String districtCode="";
    String address="";
    String mobile="";
    String consignee="";
    String addressId="";
    /**
     * Stays "" until a delivery type is set; the submit button refuses to send while this is null
     * or empty.
     */
    String deliveryTypeId="";
    String sourceTag;
    /**
     * Submission is refused with a toast while this is null.
     */
    String freightTemplate;
    String extraInfo;
    public LinearLayout emptyLayout;
    View loadingOverlay;
    TextView defaultTagView;
    TextView fullAddressView;
    TextView consigneeView;
    TextView mobileView;
    public TextView deliveryTypeView;
    RelativeLayout addressLayout;
    RelativeLayout addressEmptyLayout;
    TextView productCountView;
    TextView priceView;
    TextView totalPriceView;
    TextView deliveryFeeView;
    TextView freightView;
    private EditText messageInput;
    private RecyclerView productRecycler;
    private RecyclerView.LayoutManager layoutManager;
    CustomListAdapterTwo listAdapter;
    ArrayList<LtProductGroup> listItems =new ArrayList<>();
    /**
     * Last address returned by the address picker; its fields are copied into the strings above.
     */
    private AddressList.DataBean.ListBean selectedAddress;
    private ArrayList<LtProductTwo> productGroups;
    private ArrayList<ProductInfoBean> productInfoList;
    private ArrayList<OrderPriceBean> orderPriceList;
    View loadingView;
    /**
     * Comma-separated cart row ids built by buildProductLists and sent by deleteCartItem.
     */
    private StringBuffer rowIds;

    /**
     * 确认订单界面跳转
     */
    public static void start2(Context context,String selectNum,ArrayList<LtProductTwo> ltProductTwoList,String tag){
        // The list goes in as a Serializable extra that onCreate reads back with
        // getSerializableExtra. The keys "selectNum", "tag" and "ltProductTwos" here and in
        // onCreate must stay in step.
        Intent starter = new Intent();
        starter.setClass(context,ConfirmOrderActivity.class);
        starter.putExtra("selectNum",selectNum);
        starter.putExtra("tag",tag);
        starter.putExtra("ltProductTwos",ltProductTwoList);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        selectedCount = getIntent().getStringExtra("selectNum");
        sourceTag = getIntent().getStringExtra("tag");
        productGroups = (ArrayList<LtProductTwo>) getIntent().getSerializableExtra("ltProductTwos");
        // Registered before any request starts so that a code-117 event can reach
        // onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // bindViews must run before setupList, because setupList sets the adapter on
        // productRecycler, which bindViews looks up.
        bindViews();
        setupList();
        // Builds orderPriceList and rowIds, which loadOrderPrice and deleteCartItem read later.
        buildProductLists();
        loadDefaultAddress();
    }

    /**
     * Flattens every group's items, in group order, into three parallel outputs: one
     * ProductInfoBean for submission, one OrderPriceBean for the price query and one row id per
     * item. Example: groups [[r1, r2], [r3]] give rowIds "r1,r2,r3" and two lists of three beans
     * each.
     */
    private void buildProductLists() {
        orderPriceList = new ArrayList<>();
        productInfoList = new ArrayList<>();
        rowIds = new StringBuffer();
        //展示数据结构的转换
        for(int i=0;i<productGroups.size();i++){
            for(int j=0;j<productGroups.get(i).getLt().size();j++){
                // Only the first item of the first group is written without a leading comma, so
                // the ids of all groups join into one list.
                if(j == 0&&i==0){
                    rowIds.append(productGroups.get(i).getLt().get(j).getRow_id());
                }else {
                    rowIds.append("," + productGroups.get(i).getLt().get(j).getRow_id());
                }

                //提交的数据
                ProductInfoBean infoBean = new ProductInfoBean();
                infoBean.setProduct_id(productGroups.get(i).getLt().get(j).getProduct_id());
                infoBean.setSku_id(productGroups.get(i).getLt().get(j).getSku_id());
                infoBean.setQuantity(productGroups.get(i).getLt().get(j).getQty());
                // Every submitted item carries the fixed remark "无", and every price entry below
                // uses rule_id "0".
                infoBean.setRemarks("无");
                productInfoList.add(infoBean);

                //获取订单价格的数据
                OrderPriceBean orderPriceBean = new OrderPriceBean();
                orderPriceBean.setProduct_id(productGroups.get(i).getLt().get(j).getProduct_id());
                orderPriceBean.setSku_id(productGroups.get(i).getLt().get(j).getSku_id());
                orderPriceBean.setNum(productGroups.get(i).getLt().get(j).getQty());
                orderPriceBean.setRule_id("0");
                orderPriceBean.setPrice_type(productGroups.get(i).getLt().get(j).getPrice_type());
                orderPriceList.add(orderPriceBean);
            }
        }
    }

    private void loadDefaultAddress() {
        // Sent with an empty parameter map; only the method name differs from loadDeliveryTypes.
        // DefaultAddressCallback receives the reply.
        TreeMap<String, String> addressMapParam = new TreeMap<>();
        String addresseUrl = AppHelper.buildSignedUrlWithUser(addressMapParam, userId, "customer.customer.customerAddress.getDefault", token);
        OkHttpUtils.post()
                .url(addresseUrl)
                .build()
                .execute(new DefaultAddressCallback(this));
    }

    private void loadDeliveryTypes() {
        // Called on each tap of tv_delivery, so every tap repeats the request;
        // DeliveryTypeCallback receives the list.
        TreeMap<String, String> deliverMapParam = new TreeMap<>();
        String deliveryUrl = AppHelper.buildSignedUrlWithUser(deliverMapParam, userId, "customer.logistics.delivery.index", token);
        OkHttpUtils.post()
                .url(deliveryUrl)
                .build()
                .execute(new DeliveryTypeCallback(this));
    }

    /**
     * 获取订单运费
     */
    public void loadOrderPrice(){
        // Shows the loading overlay before the request; nothing in this method hides it again.
        loadingView.setVisibility(View.VISIBLE);

        // The area codes come from the last address chosen in onActivityResult; before any address
        // is chosen all three are "".
        AreaCodeBean areaCodeBean = new AreaCodeBean();
        areaCodeBean.setProvince_code(provinceCode);
        areaCodeBean.setCity_code(cityCode);
        areaCodeBean.setDistrict_code(districtCode);
        Log.d("delivery_type_id", deliveryTypeId);
        Log.d("orderPriceBean", orderPriceList.toString());
        Log.d("orderPriceBean", areaCodeBean.toString());
        // The same three values go into the map used to build the URL and into the form body. If
        // one side changes, the other must change with it.
        TreeMap<String, String> orderPriceMapParam = new TreeMap<>();
        orderPriceMapParam.put("delivery_id", deliveryTypeId);
        // ArrayList.toString joins each element's own toString inside "[ ]" with ", ", so the wire
        // format depends on OrderPriceBean.toString.
        orderPriceMapParam.put("product_list", orderPriceList.toString());
        orderPriceMapParam.put("area_code", areaCodeBean.toString());
        String orderPriceUrl = AppHelper.buildSignedUrlWithUser(orderPriceMapParam, userId, "customer.order.order.price", token);
        OkHttpUtils.post()
                .url(orderPriceUrl)
                .addParams("delivery_id",deliveryTypeId)
                .addParams("product_list",orderPriceList.toString())
                .addParams("area_code",areaCodeBean.toString())
                .build()
                .execute(new FreightCallback(this));
    }

    /**
     * 提交订单
     * @param totalPayBtn
     */
    private void submitOrder(TextView totalPayBtn) {
        // Reached only after onClick has checked the delivery type and freightTemplate. The
        // pressed button goes to ButtonCountDownTimer and the overlay is shown before the request
        // is sent.
        new ButtonCountDownTimer(totalPayBtn,10000,1000).start();
        loadingView.setVisibility(View.VISIBLE);
       //json
        String product_info = productInfoList.toString();
        //接口规则提交
        TreeMap<String, String> orderSubmitMapParam = new TreeMap<>();
        // The address is sent by name, not by the area codes used for pricing. order_from is a
        // fixed string, and buyer_message is whatever the input box holds, which may be empty.
        orderSubmitMapParam.put("consignee", consignee);
        orderSubmitMapParam.put("mobile", mobile);
        orderSubmitMapParam.put("province", province);
        orderSubmitMapParam.put("city", city);
        orderSubmitMapParam.put("district", district);
        orderSubmitMapParam.put("address", address);
        orderSubmitMapParam.put("delivery_type_id", deliveryTypeId);
        orderSubmitMapParam.put("order_from", "手机下单");
        orderSubmitMapParam.put("product_info", product_info);
        orderSubmitMapParam.put("buyer_message",messageInput.getText().toString());

        // As in loadOrderPrice, every entry of the map is repeated as a form parameter with the
        // same value. OrderSubmitCallback receives the reply.
        String url = AppHelper.buildSignedUrlWithUser(orderSubmitMapParam,userId,"customer.order.order.add",token);
        OkHttpUtils.post()
                .url(url)
                .addParams("consignee", consignee)
                .addParams("mobile", mobile)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("district", district)
                .addParams("address", address)
                .addParams("delivery_type_id", deliveryTypeId)
                .addParams("order_from", "手机下单")
                .addParams("product_info", product_info)
                .addParams("buyer_message",messageInput.getText().toString())
                .build()
                .execute(new OrderSubmitCallback(this));

    }

    /**
     * Sends all row ids collected in buildProductLists to the cart-delete method. order_sn and
     * payType are not part of this request; they are only handed on to OrderPayCallback.
     */
    final void deleteCartItem(String order_sn,String payType) {
        loadingView.setVisibility(View.VISIBLE);
        String rows_id = rowIds.toString();
        Log.d("要删除的id",rows_id);
        TreeMap<String, String> deleteCartItemMapParam = new TreeMap<>();
        deleteCartItemMapParam.put("row_id", rows_id);
        String url2 = AppHelper.buildSignedUrlWithUser(deleteCartItemMapParam, userId, "customer.product.product.cartDelete", token);
        OkHttpUtils.post()
                .url(url2)
                .addParams("row_id", rows_id)
                .build()
                .execute(new OrderPayCallback(this,order_sn,payType));

    }

    private void bindViews() {
        // loadingView and loadingOverlay both look up loading_overlay, so they refer to the same
        // view, which is made visible at start.
        loadingView = findViewById(R.id.loading_overlay);
        ((ImageView) findViewById(R.id.img_return)).setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyLayout.setVisibility(View.GONE);

        loadingOverlay = findViewById(R.id.loading_overlay);
        loadingOverlay.setVisibility(View.VISIBLE);
        addressLayout=(RelativeLayout) findViewById(R.id.address_Layout_default);
        addressLayout.setOnClickListener(this);

        //没有地址时
        addressEmptyLayout=(RelativeLayout) findViewById(R.id.address_Layout_empty);
        addressEmptyLayout.setOnClickListener(this);

        defaultTagView=(TextView) findViewById(R.id.identificationAssay_tv);
        consigneeView=(TextView) findViewById(R.id.recipient_tv);
        mobileView=(TextView) findViewById(R.id.phoneNumber_tv);
        fullAddressView=(TextView) findViewById(R.id.address_tv);
        deliveryTypeView =(TextView) findViewById(R.id.tv_delivery);
        deliveryTypeView.setOnClickListener(this);
        productCountView=(TextView) findViewById(R.id.tv_num);
        priceView=(TextView) findViewById(R.id.tv_lentpeirenmin02);
        totalPriceView=(TextView) findViewById(R.id.tv_allprice);
        messageInput=(EditText) findViewById(R.id.et_mess);
        deliveryFeeView=(TextView) findViewById(R.id.isfree_tv);
        TextView btnToShopping =(TextView) findViewById(R.id.tv_toshopping);
        btnToShopping.setOnClickListener(this);
        freightView =(TextView) findViewById(R.id.et_mess01);
        // For example, selectNum "3" shows "3件不含运费".
        freightView.setText(selectedCount + "件" + "不含运费");

        productRecycler = (RecyclerView) findViewById(R.id.recycler_view_confirmorder);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        productRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is disabled for the product list.
        productRecycler.setNestedScrollingEnabled(false);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_return:
                finish();
                break;

            // Both address layouts start ReceiverAddressActivity with request code 10 and the flag
            // "ConfirmOrderActivity". onActivityResult reacts to the result code, not to this
            // request code.
            case R.id.address_Layout_default:
                Intent intent = new Intent(this, ReceiverAddressActivity.class);
                intent.putExtra("flag","ConfirmOrderActivity");
                startActivityForResult(intent,10);
                overridePendingTransition(R.anim.filp_horizontal_right_in,R.anim.filp_horizontal_right_out);
                break;

            case R.id.address_Layout_empty:
                Intent intent1 = new Intent(this, ReceiverAddressActivity.class);
                intent1.putExtra("flag","ConfirmOrderActivity");
                startActivityForResult(intent1,10);
                overridePendingTransition(R.anim.filp_horizontal_right_in,R.anim.filp_horizontal_right_out);
                break;

            // Each tap requests the delivery types again rather than reusing an earlier list.
            case R.id.tv_delivery:
                loadDeliveryTypes();
                break;

            case R.id.tv_toshopping:
                // deliveryTypeId starts as "", so both a null and an empty id count as no
                // delivery type chosen.
                if(deliveryTypeId==null||deliveryTypeId.isEmpty()){
                    Toast.makeText(this, "请选择配送方式", Toast.LENGTH_SHORT).show();
                }else if(freightTemplate==null){
                    Toast.makeText(this, "请联系供应商提供运费模板!", Toast.LENGTH_SHORT).show();
                } else {
                    // The clicked view is the tv_toshopping TextView, so the cast holds.
                    submitOrder((TextView) v);
                }
                break;

        }

    }

    /**
     * 列表添加内容
     */
    private void setupList() {
        // All product groups go into one LtProductGroup titled "商品清单：", and updateVisibleItems
        // runs before the adapter receives the list.
        LtProductGroup ltProductGroup1 = new LtProductGroup("商品清单：", false, productGroups);
        ltProductGroup1.updateVisibleItems();
        listItems.add(ltProductGroup1);
        listAdapter = new CustomListAdapterTwo(listItems,this);
        productRecycler.setAdapter(listAdapter);
        // The listener is given this activity.
        listAdapter.setExpandListener(new ExpandToggleListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result code 10 carries a chosen address under "address_data", and 11 carries a new one
        // under "new_address_data". Both branches copy the same fields; a null extra shows the
        // empty-address layout instead. Any other result code changes nothing.
        if(resultCode==10){
            selectedAddress =(AddressList.DataBean.ListBean) intent.getSerializableExtra("address_data");
            if(selectedAddress!=null){
                addressEmptyLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                addressId=selectedAddress.getAddress_id();
                province = selectedAddress.getProvince();
                provinceCode = selectedAddress.getProvince_code();
                city = selectedAddress.getCity();
                cityCode = selectedAddress.getCity_code();
                district = selectedAddress.getDistrict();
                districtCode = selectedAddress.getDistrict_code();
                address = selectedAddress.getAddress();
                mobile = selectedAddress.getMobile();
                consignee = selectedAddress.getConsignee();
                // Only the string "1" shows the default tag; any other value hides it.
                if (selectedAddress.getIs_default().equals("1")) {
                    defaultTagView.setVisibility(View.VISIBLE);
                } else {
                    defaultTagView.setVisibility(View.GONE);
                }
                consigneeView.setText(selectedAddress.getConsignee());
                mobileView.setText(selectedAddress.getMobile());
                // The shown line joins province, city and street with spaces. District is stored
                // for the order but not displayed.
                fullAddressView.setText(selectedAddress.getProvince() + " " + selectedAddress.getCity() + " " + selectedAddress.getAddress());
                // This tests for null only. With deliveryTypeId still at its initial "", it passes
                // and the price request goes out with an empty delivery_id.
                if (addressId != null &&deliveryTypeId != null) {
                    loadOrderPrice();
                }
            }else {
                addressEmptyLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
            }
        }
        // Same handling as above for an address just added in the picker.
        if(resultCode==11){
            selectedAddress =(AddressList.DataBean.ListBean) intent.getSerializableExtra("new_address_data");
            if(selectedAddress!=null){
                addressEmptyLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                addressId=selectedAddress.getAddress_id();
                province = selectedAddress.getProvince();
                provinceCode = selectedAddress.getProvince_code();
                city = selectedAddress.getCity();
                cityCode = selectedAddress.getCity_code();
                district = selectedAddress.getDistrict();
                districtCode = selectedAddress.getDistrict_code();
                address = selectedAddress.getAddress();
                mobile = selectedAddress.getMobile();
                consignee = selectedAddress.getConsignee();
                if (selectedAddress.getIs_default().equals("1")) {
                    defaultTagView.setVisibility(View.VISIBLE);
                } else {
                    defaultTagView.setVisibility(View.GONE);
                }
                consigneeView.setText(selectedAddress.getConsignee());
                mobileView.setText(selectedAddress.getMobile());
                fullAddressView.setText(selectedAddress.getProvince() + " " + selectedAddress.getCity() + " " + selectedAddress.getAddress());
                if (addressId != null &&deliveryTypeId != null) {
                    loadOrderPrice();
                }
            }else {
                addressEmptyLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * event bus 接收响应
     * @param resultStatus
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        // EventBus calls onEventMainThread on the main thread for each posted ResultStatus. Only
        // code 117 is handled, by reloading the default address; all other codes are ignored.
        switch (resultStatus.getCode()) {
            case 117:
                loadDefaultAddress();
                break;
        }

    }


}
