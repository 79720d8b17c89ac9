/*
 * Lists goods for one customer and lets the user send chosen SKU quantities either to an order
 * confirmation screen or to the cart. The customer comes from the "customerBean" extra that
 * start() supplies, and its id goes with every goods list and detail request, so the screen needs
 * it present. onCreate registers with EventBus, builds the views, then requests the first goods
 * page and the cart count; each reply goes to a callback object that holds this activity.
 * showSkuDialog attaches a GoodsSpecListener holding this activity and the product detail, and
 * addSkusToOrder and addSkusToCart read quantities keyed by sku id from a CartAdapter. Any
 * ResultStatus event with code 200 reloads the cart count.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.MgGoodsAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.region.popup.SkuPickerPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class SelectGoodsActivity extends BaseMgActivity implements View.OnClickListener {

    PullToRefreshListView goodsList;
    /**
     * Backing list for the goods, created after initViews but before the first request; the public
     * paging fields below are not changed in this class.
     */
    public List<MgGoodsBean.DataBean.ListBean> goods;
    TextView cartCount;
    RelativeLayout titleBar;
    private RelativeLayout dialogAnchor;
    /**
     * Null if the activity was started without "customerBean"; loadGoods and loadGoodsDetail
     * dereference it.
     */
    MgCustomerBean.DataBean.ListBean customer;

    public int page = 1;
    public int total = 1;
    public int pageCount;
    public int pageSize = 1;

    View loadingView;

    MgGoodsAdapter goodsAdapter;
    private RelativeLayout cartEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectgoods);
        customer = (MgCustomerBean.DataBean.ListBean) getIntent().getSerializableExtra("customerBean");
        // Registered here and unregistered in onDestroy; onEventMainThread receives ResultStatus
        // events in between.
        EventBus.getDefault().register(this); // 注册
        initViews();
        goods = new ArrayList<>();
        // pageSize, still 1 at this point, is what gets sent as the page number of the first
        // request.
        loadGoods(pageSize + "");
        loadCartCount();
    }
    private void initViews() {
        dialogAnchor = (RelativeLayout) findViewById(R.id.dialogAnchor);
        titleBar = (RelativeLayout) findViewById(R.id.listContainer);
        loadingView = findViewById(R.id.loadingView);
        ((ImageView)findViewById(R.id.backLayout)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.cart)).setOnClickListener(this);
        cartCount = (TextView)findViewById(R.id.count);

        goodsList = (PullToRefreshListView) findViewById(R.id.listView);
        goodsList.setOnItemClickListener(new GoodsItemClickListener(this));
        setupRefresh();

        // The header is inflated with the application context and added to the inner ListView, so
        // it takes position 0 there and positions passed to item-click listeners count it.
        View headerView = View.inflate(getApplicationContext(), R.layout.header_activity_customer_search_goods, null);
        cartEntry = (RelativeLayout) headerView.findViewById(R.id.layout_cart);
        cartEntry.setOnClickListener(this);
        ListView list = goodsList.getRefreshableView();
        list.addHeaderView(headerView);
    }
    /**
     * Puts the customer bean into the extras that onCreate reads back as a Serializable, so
     * opening the screen this way keeps the customer present.
     */
    public static void start(Context context, MgCustomerBean.DataBean.ListBean customerBean) {
        Intent intent = new Intent();
        intent.putExtra("customerBean", customerBean);
        intent.setClass(context, SelectGoodsActivity.class);
        context.startActivity(intent);
    }
    /**
     * Builds one LtProductTwo for the product with an Lt entry for each SKU whose quantity is not
     * "0", in sku_list order, and opens ConfirmOrderMgActivity with it. list1 mirrors the same
     * SKUs as ProductTwo items and here only decides whether anything was chosen. Example:
     * sku_list A, B, C with quantities {A: "2", C: "0"} keeps only A, so list1 has one item, the
     * confirm screen opens and the popup closes. With nothing chosen, a toast asks for a spec and
     * the popup stays open.
     */
    void addSkusToOrder(final View view, CartAdapter adapter,GoodsDetailBean.DataBean dataBean, PopupWindow dialog) {
        List<GoodsDetailBean.DataBean.SkuListBean> skuList = dataBean.getSku_list();
        HashMap<String, String> qtyList = adapter.getQuantities();
        ArrayList<ProductTwo> list1 = new ArrayList<>();
        ArrayList<LtProductTwo> productList = new ArrayList<>();
        LtProductTwo productTwo = new LtProductTwo();
        productTwo.setName(dataBean.getProduct_name());
        productTwo.setPic(dataBean.getMain_pic().getReal_path());
        ArrayList<LtProductTwo.Lt> lt = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            GoodsDetailBean.DataBean.SkuListBean skuItem = skuList.get(i);
            String skuId = skuItem.getSku_id();
            // containsKey skips SKUs with no entry in the map; quantities are strings, so only the
            // literal "0" counts as unselected.
            if (qtyList.containsKey(skuId) && !qtyList.get(skuId).equals("0")) {
                LtProductTwo.Lt lt1 = new LtProductTwo.Lt();
                lt1.setProduct_id(skuItem.getProduct_id());
                lt1.setSku_id(skuItem.getSku_id());
                lt1.setQty(qtyList.get(skuId));
                lt1.setSku_str(skuItem.getSku_str());
                lt1.setPrice(skuItem.getWhole_price());
                // Order entries get an empty price type, while the cart path takes it as a
                // parameter.
                lt1.setPrice_type("");
                lt.add(lt1);

                ProductTwo produc = new ProductTwo();
                produc.setProduct_id(skuItem.getProduct_id());
                produc.setSku_id(skuItem.getSku_id());
                produc.setQty(qtyList.get(skuId));
                produc.setName(dataBean.getProduct_name());
                produc.setSku_str(skuItem.getSku_str());
                produc.setPrice(skuItem.getWhole_price());
                produc.setSku_pic(skuItem.getSku_img().getReal_path());
                list1.add(produc);
            }
        }
        productTwo.setLt(lt);
        productList.add(productTwo);
        if (list1.size() > 0) {
            ConfirmOrderMgActivity.start(SelectGoodsActivity.this, productList, customer);
            dialog.dismiss();
        } else {
            Toast.makeText(SelectGoodsActivity.this, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Walks the quantity map rather than sku_list, so entries follow HashMap key order. Each
     * quantity other than "0" becomes an AddCartMyBean with the given price type. Example: {A:
     * "3", B: "0"} yields one bean for A, which is posted, and the popup is dismissed. An empty
     * map, or one holding only "0" values, shows the same toast and keeps the popup open.
     */
    void addSkusToCart(final View view, CartAdapter adapter, String priceType, PopupWindow dialog) {
        //加入购物车
        HashMap<String, String> qtyList = adapter.getQuantities();
        if (!qtyList.isEmpty()) {
            List<AddCartMyBean> addCartInfo = new ArrayList<>();
            for (String skuId : qtyList.keySet()) {
                if (!qtyList.get(skuId).equals("0")) {
                    AddCartMyBean pro = new AddCartMyBean();
                    pro.setSku_id(skuId);
                    pro.setBuy_num(qtyList.get(skuId));
                    pro.setPrice_type(priceType);
                    addCartInfo.add(pro);
                }
            }
            if (addCartInfo.size() > 0){
                // add_info is the list's toString, which puts each bean's own toString between
                // brackets, separated by commas, so the posted format depends on
                // AddCartMyBean.toString.
                postCart(addCartInfo.toString());
                dialog.dismiss();
            } else {
                Toast.makeText(SelectGoodsActivity.this, "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SelectGoodsActivity.this, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
    void showSkuDialog(GoodsDetailBean.DataBean dataBean) {
        // The picker is shown against dialogAnchor, and its confirm listener is attached after
        // show with both this activity and the product detail.
        SkuPickerPopup dialog = new SkuPickerPopup(this);
        dialog.show(dataBean, dialogAnchor);
        dialog.setConfirmListener(new GoodsSpecListener(this, dataBean));
    }
    private void loadCartCount() {
        // The map stays empty and nothing goes into the POST body; only the method name, appId and
        // appSecret feed the URL.
        TreeMap<String, String> params = new TreeMap<String, String>();

        String API_CART_COUNT = "supplier.product.cart.getCartNum";
        String url = AppHelper.buildSignedUrl(params, appId, API_CART_COUNT, appSecret);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new CartCountCallback2(this));
    }
    /**
     * 获取商品详情
     */
    void loadGoodsDetail(String productId) {
        // The customer id goes with the product id, and the fields list names the product
        // attributes requested; both are repeated verbatim in the POST body.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("product_id", productId);
        params.put("customer_id", customer.getCustomer_id());
        params.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword");

        String API_GET_PRODUCT_DETAIL = "supplier.product.product.detail";
        String url = AppHelper.buildSignedUrl(params, appId, API_GET_PRODUCT_DETAIL, appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("customer_id", customer.getCustomer_id())
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword")
                .build()
                .execute(new GoodsDetailCallback4(this));
    }
    private void setupRefresh() {
        goodsList.setMode(PullToRefreshBase.Mode.BOTH);
        goodsList.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        goodsList.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        goodsList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        goodsList.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        goodsList.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        goodsList.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        goodsList.setOnRefreshListener(new GoodsRefreshListener(this));
    }
    /**
     * 购物车增加
     */
    private void postCart(String addInfo) {
        Log.d("管理端加入购物车的add_info", addInfo);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("add_info", addInfo);

        String API_CART = "supplier.product.cart.add";
        String url = AppHelper.buildSignedUrl(params, appId, API_CART, appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("add_info", addInfo)
                .build()
                .execute(new AddCartCallback3(this));
    }
    /**
     * 获取商品列表
     */
    public void loadGoods(String page) {
        // Shown before the request; nothing in this class hides it again.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", page);
        params.put("page_size", "10");
        params.put("customer_id", customer.getCustomer_id());
        params.put("fields", "stock_num,whole_price,main_pic,product_id,product_name,product_code,pur_price,step_price");

        String API_GET_GOODS = "supplier.product.product.index";
        String url = AppHelper.buildSignedUrl(params, appId, API_GET_GOODS, appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("customer_id", customer.getCustomer_id())
                .addParams("fields", "stock_num,whole_price,main_pic,product_id,product_name,product_code,pur_price,step_price")
                .build()
                .execute(new GoodsListCallback2(this));
    }
    /**
     * EventBus calls this on the main thread for each ResultStatus posted while this activity is
     * registered; only code 200 reloads the cart count, and other codes are ignored.
     */
    public void onEventMainThread(ResultStatus event) {
        switch (event.getCode()) {
            case 200:
                loadCartCount();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate, so EventBus does not keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                this.finish();
                break;
            case R.id.cart:
                OrderCarActivity.start(this, customer);
                break;
            case R.id.layout_cart:
                Intent intent = new Intent(this, CustomerSearchGoodsActivity.class);
                intent.putExtra("customerBean", customer);
                // The header entry's screen position is passed as the x and y extras, and
                // overridePendingTransition(0, 0) turns off the default window animation for the
                // switch.
                int[] location = new int[2];
                cartEntry.getLocationOnScreen(location);
                intent.putExtra("x", location[0]);
                intent.putExtra("y", location[1]);
                startActivity(intent);
                overridePendingTransition(0,0);
                break;
        }
    }
}
