/*
 * Shows the cart of one customer in an expandable list and lets the user change it, and every
 * change goes to the server as a signed POST. onCreate reads the customer from the intent,
 * registers on EventBus, binds the views, builds the quantity popup and then calls loadCart. Each
 * request method shows the loading view first and hands the reply to its own callback object,
 * which is built with this activity. A ResultStatus event with code 200 reloads the cart. Settling
 * walks cartItems, keeps only the selected SKU rows, and opens the order confirmation screen with
 * those rows and the customer.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.StockCarAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo;
import com.gallevik.zxkj.zxerp.cart.QuantityPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.ReboundScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class OrderCarActivity extends BaseMgActivity implements View.OnClickListener {
    /**
     * QuantityPopup is anchored on this layout, so initViews must run before initPopup.
     */
    public RelativeLayout anchorLayout;

    ReboundScrollView scrollView;
    ExpandableListView cartList;
    StockCarAdapter cartAdapter;
    /**
     * Cart products, each holding its SKU rows; goToConfirm reads it. onCreate creates it empty
     * before the first load, so it is not null when loading starts.
     */
    public List<StockCarBeanTwo.DataBean.ListBean> cartItems;

    LinearLayout emptyLayout;

    RelativeLayout bottomLayout;
    TextView settleButton;
    TextView totalPriceText;
    TextView selectedCountText;
    View loadingView;
    String itemCount;
    /**
     * Cart total as text. goToConfirm parses it with Double.parseDouble and does nothing while it
     * is null; this class's own methods never assign it.
     */
    String totalAmount;
    String priceNote;
    // 全选
    ImageView selectAllButton;
    // 全不选
    ImageView deselectAllButton;
    // 购物车item点击事件
    public QuantityPopup cartPopup;
    // 客户基本信息
    private MgCustomerBean.DataBean.ListBean customerBean;

    /**
     * Sets the start state: the empty view and the bottom bar are hidden, and the list is shown
     * without the group arrow and with the line colour between child rows. Back, settle and the
     * two select-all icons all report their clicks to this activity.
     */
    private void initViews() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        anchorLayout = (RelativeLayout) findViewById(R.id.backgroundLayout);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        emptyLayout.setVisibility(View.GONE);
        scrollView = (ReboundScrollView) findViewById(R.id.scrollView);
        cartList = (ExpandableListView) findViewById(R.id.listViewCart);
        cartList.setGroupIndicator(null);
        cartList.setChildDivider(getResources().getDrawable(R.color.line));
        cartList.setVisibility(View.VISIBLE);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        bottomLayout.setVisibility(View.GONE);
        totalPriceText = (TextView) findViewById(R.id.totalPriceText);
        TextView priceNoteText = (TextView) findViewById(R.id.priceNote);
        selectedCountText = (TextView) findViewById(R.id.selectedCountText);
        settleButton = (TextView) findViewById(R.id.settleButton);
        settleButton.setOnClickListener(this);
        selectAllButton = (ImageView) findViewById(R.id.ivSelectAll);
        deselectAllButton = (ImageView) findViewById(R.id.ivDeSelectAll);
        selectAllButton.setOnClickListener(this);
        deselectAllButton.setOnClickListener(this);
        loadingView = findViewById(R.id.loadingView);
    }

    /**
     * Puts the customer under the key "customerBean". onCreate reads it back with
     * getSerializableExtra, so the bean must go in as Serializable.
     */
    public static void start(Context context, MgCustomerBean.DataBean.ListBean listBean) {
        Intent toOrderCarActiviyt = new Intent();
        toOrderCarActiviyt.setClass(context, OrderCarActivity.class);
        toOrderCarActiviyt.putExtra("customerBean", listBean);
        context.startActivity(toOrderCarActiviyt);
    }

    private void initPopup() {
        cartPopup = new QuantityPopup(this, anchorLayout);
        // Quantity edits made in the popup go to an OrderCarItemChangeListener bound to this
        // activity.
        cartPopup.setCallback(new OrderCarItemChangeListener(this));
    }

    // 批量全选和全不选
    private void selectAll(String isSelect) {
        // onClick passes isSelect as "1" to select every cart row and "0" to clear them. The
        // loading view is shown here, and this class itself never hides it.
        loadingView.setVisibility(View.VISIBLE);
        // Each parameter goes both into the map given to the signer and into the form body. Change
        // the two together so the body keeps matching the signed parameters.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("is_select", isSelect);
        String apiName = "supplier.product.cart.cartAllSelect";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("is_select", isSelect)
                .build().execute(new OrderCarSelectAllCallback(this));
    }

    // 购物车数据
    final void loadCart() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // customerBean comes only from the intent, so the activity must be opened through start
        // with a customer.
        params.put("customer_id", customerBean.getCustomer_id());
        String apiName = "supplier.product.cart.cartList";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("customer_id", customerBean.getCustomer_id())
                .build().execute(new OrderCarListCallback(this));
    }

    private void goToConfirm() {
        // With a null total the tap does nothing and shows no message.
        if (totalAmount != null) {
            double amount = Double.parseDouble(totalAmount);
            // Only a positive total goes on. A total of "0" or "0.00" shows the prompt to pick
            // goods instead.
            if (amount > 0) {
                ArrayList<LtProductTwo> cartItemsList = new ArrayList<>();
                for (int i = 0; i < cartItems.size(); i++) {
                    StockCarBeanTwo.DataBean.ListBean cartProduct = cartItems.get(i);
                    List<StockCarBeanTwo.DataBean.ListBean.SkuBean> lt = cartProduct.getSku();
                    LtProductTwo orderProduct;
                    orderProduct = new LtProductTwo();
                    orderProduct.setName(cartProduct.getProduct_name());
                    orderProduct.setPic(cartProduct.getMain_pic());
                    ArrayList<LtProductTwo.Lt> ltList = new ArrayList<>();
                    // Only SKU rows whose is_select is "1" are copied. For example, a product with
                    // rows marked "1" and "0" yields one Lt entry, and a product with no selected
                    // rows is dropped by the size check below.
                    for (int i_sku = 0; i_sku < lt.size(); i_sku++) {
                        StockCarBeanTwo.DataBean.ListBean.SkuBean sku;
                        sku = lt.get(i_sku);
                        if (sku.getIs_select().equals("1")) {
                            LtProductTwo.Lt item = new LtProductTwo.Lt();
                            item.setProduct_id(sku.getProduct_id());
                            item.setSku_id(sku.getSku_id());
                            item.setRow_id(sku.getRow_id());
                            item.setQty(sku.getQty());
                            item.setSku_str(sku.getSku_str());
                            item.setPrice(sku.getWhole_price());
                            item.setPrice_type(sku.getPrice_type());
                            ltList.add(item);
                        }
                        orderProduct.setLt(ltList);
                    }
                    if (orderProduct.getLt().size() > 0) {
                        cartItemsList.add(orderProduct);
                    }
                }
                // The confirmation screen receives the filtered products and the same customer
                // bean.
                ConfirmOrderMgActivity.start(this, cartItemsList, customerBean);
            } else {
                Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 删除购物车
    public void deleteCart(String row_id) {
        // Removes the single cart row named by row_id; DeleteCartItemCallback handles the reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("row_id", row_id);
        String apiName = "supplier.product.cart.cartDelete";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("row_id", row_id)
                .build().execute(new DeleteCartItemCallback(this));
    }

    // 修改购物车
    public void updateCart(String row_id, String num) {
        // Sets the quantity of one row to num, which is sent as text; UpdateCartQuantityCallback
        // handles the reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("row_id", row_id);
        params.put("num", num);
        String apiName = "supplier.product.cart.cartUpdate";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("row_id", row_id)
                .addParams("num", num)
                .build().execute(new UpdateCartQuantityCallback(this));
    }

    // 购物车--点击商品
    public void selectProduct(String product_id, String isSelect) {
        // Selects or clears every row of one product, keyed by product_id. selectCartItem below
        // works on a single row, keyed by row_id.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("product_id", product_id);
        params.put("is_select", isSelect);
        String apiName = "supplier.product.cart.cartProductSelect";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("product_id", product_id)
                .addParams("is_select", isSelect)
                .build().execute(new OrderCarItemClickCallback(this));
    }

    // 购物车--点击规格
    public void selectCartItem(String row_id, String isSelect) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("row_id", row_id);
        params.put("is_select", isSelect);
        String apiName = "supplier.product.cart.cartSelect";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("row_id", row_id)
                .addParams("is_select", isSelect)
                .build().execute(new OrderCarSpecClickCallback(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.settleButton:
                goToConfirm();
                break;
            // The two icons swap at once, before the server answers, so the opposite action
            // becomes the one offered.
            case R.id.ivSelectAll:
                selectAll("1");
                selectAllButton.setVisibility(View.GONE);
                deselectAllButton.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDeSelectAll:
                selectAll("0");
                selectAllButton.setVisibility(View.VISIBLE);
                deselectAllButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_main_order_car);
        customerBean = (MgCustomerBean.DataBean.ListBean) getIntent().getSerializableExtra("customerBean");
        // 注册订阅者
        EventBus.getDefault().register(this);
        // The order here matters: the views come before the popup that anchors on anchorLayout,
        // and cartItems exists before loadCart runs.
        initViews();
        initPopup();
        cartItems = new ArrayList<>();
        loadCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销订阅者
        EventBus.getDefault().unregister(this);
    }

    // 订阅者
    public void onEventMainThread(ResultStatus resultStatus) {
        // Only code 200 reloads the cart; any other code is ignored.
        switch (resultStatus.getCode()) {
            case 200:
                loadCart();
                break;
        }
    }


}
