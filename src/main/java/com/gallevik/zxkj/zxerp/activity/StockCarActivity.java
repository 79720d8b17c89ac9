/*
 * Shows the user's cart as an expandable list and turns each cart action into a signed POST: load
 * the list, select all, select a product, select a SKU row, change a quantity, delete a row and
 * clear the cart. Each request first shows loadingView and hands the reply to a callback object
 * built with a reference to this activity. The cart is loaded on create and reloaded whenever
 * EventBus posts a ResultStatus with code 103 or 105. checkout reads cartItems, selectedTotal and
 * shopId to build the order list it passes to ConfirmOrderActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.StockCarAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo.DataBean.ListBean.SkuBean;
import com.gallevik.zxkj.zxerp.cart.QuantityPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.ReboundScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StockCarActivity extends BaseActivity implements View.OnClickListener {

    //view
    RelativeLayout emptyCartLayout;
    LinearLayout shopButton;
    ImageView selectAllButton, deselectAllButton;
    TextView totalPriceText, selectedCountText, checkoutButton;
    View loadingView;
    ExpandableListView cartList;
    ReboundScrollView scrollView;
    StockCarAdapter cartAdapter;
    /**
     * Quantity popup anchored on popupAnchor. initPopup creates it once, with a StockItemListener
     * bound to this activity.
     */
    QuantityPopup cartPopup;
    private RelativeLayout popupAnchor;
    /**
     * Total of the selected items, held as a decimal string. checkout does nothing while it is
     * null and only builds an order when it parses to more than zero.
     */
    String selectedTotal;
    /**
     * Shop id handed to ConfirmOrderActivity.start2 at checkout.
     */
    String shopId;
    /**
     * Cart products, each with its SKU rows. onCreate sets it to an empty list before the first
     * load, and checkout and the clear button read it.
     */
    List<ListBean> cartItems;

    /**
     * Looks up the views, sets their starting visibility and routes every clickable view to
     * onClick. It must run after setContentView.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        popupAnchor = (RelativeLayout) findViewById(R.id.popupAnchor);

        shopButton = (LinearLayout) findViewById(R.id.shopButton);
        // The shop button and the empty-cart layout start hidden and the list starts visible.
        // Nothing in this class switches them back.
        shopButton.setVisibility(View.GONE);
        shopButton.setOnClickListener(this);

        scrollView = (ReboundScrollView) findViewById(R.id.scrollView);

        cartList = (ExpandableListView) findViewById(R.id.cartList);
        // A null group indicator removes the default expand arrow of the ExpandableListView.
        cartList.setGroupIndicator(null);
        cartList.setChildDivider(getResources().getDrawable(R.drawable.bg_divider));
        cartList.setVisibility(View.VISIBLE);

        emptyCartLayout = (RelativeLayout) findViewById(R.id.emptyCartLayout);
        emptyCartLayout.setVisibility(View.GONE);

        TextView totalPriceLabel = (TextView) findViewById(R.id.totalPriceLabel);
        totalPriceText = (TextView) findViewById(R.id.totalPriceText);
        selectedCountText = (TextView) findViewById(R.id.selectedCountText);
        checkoutButton = (TextView) findViewById(R.id.checkoutButton);
        checkoutButton.setOnClickListener(this);

        selectAllButton = (ImageView) findViewById(R.id.selectAllButton);
        deselectAllButton = (ImageView) findViewById(R.id.deselectAllButton);
        selectAllButton.setOnClickListener(this);
        deselectAllButton.setOnClickListener(this);

        ImageView clearButton = (ImageView) findViewById(R.id.clearButton);
        clearButton.setOnClickListener(this);
    }

    private void initPopup() {
        cartPopup = new QuantityPopup(this, popupAnchor);
        cartPopup.setCallback(new StockItemListener(this));
    }

    /**
     * 全选
     */
    private void selectAll(final String isSelect) {
        // isSelect is "1" to select and "0" to deselect, as onClick passes them. The reply goes to
        // DeleteItemCallback.
        loadingView.setVisibility(View.VISIBLE);
        // Each parameter goes both into the map handed to AppHelper.buildSignedUrlWithUser and
        // into the POST form. Change one without the other and the URL is built from different
        // values than the body carries.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("is_select", isSelect);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.cartAllSelect" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("is_select", isSelect)
                .build()
                .execute(new DeleteItemCallback(this));
    }

    /**
     * 购物车列表
     */
    final void loadCart() {
        // Sends nothing beyond the user id and token, and the reply goes to StockCarListCallback.
        // It is called from onCreate and from the EventBus handler.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.cartList" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StockCarListCallback(this));
    }

    /**
     *购物车-->订单
     * */
    private void checkout() {
        // Nothing happens while selectedTotal is null. A total above zero builds the order, and
        // zero or less only shows a prompt to pick goods: for example "0.00" parses to 0 and just
        // shows the toast.
        if (this.selectedTotal != null) {
            double temp = Double.parseDouble(this.selectedTotal);
            if (temp > 0) {
                ArrayList<LtProductTwo> a = new ArrayList<LtProductTwo>();
                // Builds one LtProductTwo per cart product, copying only SKUs whose is_select is
                // "1". For example, a product with three SKUs, two of them selected, yields one
                // entry with two Lt rows; a product with none selected is dropped by the size
                // check below.
                for (int i = 0; i < this.cartItems.size(); i++) {
                    ListBean bean = this.cartItems.get(i);
                    List<SkuBean> skuBeans = bean.getSku();
                    LtProductTwo myLt = new LtProductTwo();
                    myLt.setName(bean.getProduct_name());
                    myLt.setPic(bean.getMain_pic());
                    ArrayList<LtProductTwo.Lt> l = new ArrayList<>();
                    for (int j = 0; j < skuBeans.size(); j++) {
                        SkuBean sku = skuBeans.get(j);
                        if (sku.getIs_select().equals("1")) {
                            LtProductTwo.Lt lt = new LtProductTwo.Lt();
                            lt.setProduct_id(sku.getProduct_id());
                            lt.setSku_id(sku.getSku_id());
                            lt.setRow_id(sku.getRow_id());
                            lt.setQty(sku.getQty());
                            lt.setSku_str(sku.getSku_str());
                            // Each order line takes the SKU's whole_price as its price.
                            lt.setPrice(sku.getWhole_price());
                            lt.setPrice_type(sku.getPrice_type());
                            l.add(lt);
                        }
                        myLt.setLt(l);
                    }
                    if (myLt.getLt().size() > 0) {
                        a.add(myLt);
                    }
                }
                ConfirmOrderActivity.start2(this, this.shopId, a, "0");
            } else {
                Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 清空购物车
     */
    final void clearCart() {
        // Posts the clear-cart request with no extra parameters. The reply goes to
        // CheckoutCallback.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.clearCart" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new CheckoutCallback(this));
    }

    /**
     * 购物车删除商品
     */
    public void deleteItem(String rowId) {
        // Removes the single SKU row named by rowId. The reply goes to AddCartCallback2.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("row_id", rowId);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.cartDelete" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("row_id", rowId)
                .build()
                .execute(new AddCartCallback2(this));
    }

    /**
     * 购物车-->商品更新
     */
    public void updateQuantity(String rowId, String quantity) {
        // Sends the new quantity as a string for the given row, without any range check here. The
        // reply goes to UpdateCartCountCallback.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("row_id", rowId);
        params.put("num", quantity);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.cartUpdate" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("row_id", rowId)
                .addParams("num", quantity)
                .build()
                .execute(new UpdateCartCountCallback(this));
    }

    /**
     * 商品选中与反选
     */
    public void selectProduct(String productId, String isSelect) {
        // Selection keyed by product_id, whereas selectRow targets a single row_id. The reply goes
        // to ClearCartCallback.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("product_id", productId);
        params.put("is_select", isSelect);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.cartProductSelect" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("is_select", isSelect)
                .build()
                .execute(new ClearCartCallback(this));
    }

    /**
     * SKU（型号）选中与反选
     */
    public void selectRow(String rowId, String isSelect) {
        // Selection of one SKU row by row_id. The reply goes to SelectItemCallback.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("row_id", rowId);
        params.put("is_select", isSelect);
        String url = AppHelper.buildSignedUrlWithUser(params, this.userId,
                "customer.product.product.cartSelect" ,this.token);

        OkHttpUtils.post()
                .url(url)
                .addParams("row_id", rowId)
                .addParams("is_select", isSelect)
                .build()
                .execute(new SelectItemCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.shopButton:
                MainActivity.start3(this,"openCommodity");
                break;
            case R.id.selectAllButton:
                // The select and deselect icons are swapped before the request is sent, so the new
                // state shows while the request is still pending.
                selectAllButton.setVisibility(View.GONE);
                deselectAllButton.setVisibility(View.VISIBLE);
                selectAll("1");
                break;
            case R.id.deselectAllButton:
                selectAllButton.setVisibility(View.VISIBLE);
                deselectAllButton.setVisibility(View.GONE);
                selectAll("0");
                break;
            case R.id.checkoutButton:
                checkout();
                break;
            case R.id.clearButton:
                // The confirmation is only offered when cartItems has entries. The dialog cannot
                // be cancelled, so the user must pick 是 or 否, handled by StockDialogClickListener
                // and CancelDialogListener3.
                if (cartItems.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("清空购物车").setCancelable(false)
                            .setPositiveButton("是", new StockDialogClickListener(this))
                            .setNegativeButton("否", new CancelDialogListener3(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(this, "没有商品要清理噢", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_cart_mg);
        // Registration lets onEventMainThread receive ResultStatus posts. It is paired with
        // unregister in onDestroy, so the finished activity stops receiving events.
        EventBus.getDefault().register(this);

        initViews();
        initPopup();
        // cartItems is set before loadCart, so the clear button sees an empty list rather than
        // null before the first load returns.
        cartItems = new ArrayList<>();
        loadCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread naming rule. Codes
     * 103 and 105 both reload the cart, and other codes are ignored.
     */
    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            case 103:
                StockCarActivity.this.loadCart();
                break;
            case 105:
                loadCart();
                break;
        }
    }
}
