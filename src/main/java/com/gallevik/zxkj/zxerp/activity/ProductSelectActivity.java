/*
 * Shows a pageable product catalogue as a list or a grid, narrowed by category, sort, brand, tag
 * and keyword. Each filter is kept in a field. The search box, menus and popups change those
 * fields or open pickers, and loadProducts sends every field in one signed POST whose reply goes
 * to ProductListCallback. The cart badge count is fetched in onCreate and again whenever an
 * EventBus ResultStatus with code 108 arrives. The activity stays registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.ProductSelectAdapter;
import com.gallevik.zxkj.zxerp.adapter.ProductSelectAltAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterPopup;
import com.gallevik.zxkj.zxerp.cart.CategoryPopupWindow;
import com.gallevik.zxkj.zxerp.cart.SortPopup;
import com.gallevik.zxkj.zxerp.library.PullToRefreshGridView;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ProductSelectActivity extends BaseActivity implements View.OnClickListener {
    int listPage = 1;
    /**
     * Page number sent by the first load in onCreate and by the search button; it starts at 1.
     */
    int currentPage = 1;
    List<CommodityListBean.DataBean.ListBean> productList;
    int totalPages;
    int gridPage = 1;
    /**
     * Filter values start as empty strings and are always added as form fields in loadProducts, so
     * they must not be null when a request is built.
     */
    String catId = "";
    String sortOrder = "";
    public String brandId = "";
    public String productTag = "";
    String sortType = "";
    TextView cartCountText;
    /**
     * Replaced in onCreate by the "name" extra, so the first product load is already narrowed by
     * it.
     */
    public String keyword = "";
    LinearLayout filterLayout;
    TextView searchInput;
    ProductSelectAltAdapter listAdapter;
    ProductSelectAdapter gridAdapter;
    View loadingView;
    CommodityDetailBean.DataBean detailData;
    /**
     * addToCart calls showMask on this, so it must be assigned before addToCart runs.
     */
    com.gallevik.zxkj.zxerp.cart.dialog.SkuSelectPopup cartManager;
    PullToRefreshListView productListView;
    PullToRefreshGridView productGridView;
    RelativeLayout toolbarLayout;
    private ImageView gridIcon;
    private ImageView listIcon;
    CategoryPopupWindow cateWindow;
    BrandFilterPopup tagWindow;
    private SortPopup sortWindow;
    /**
     * Both lists are created empty in onCreate.
     */
    public List<String> cateNames;
    public List<String> sortNames;
    private RelativeLayout popupAnchor;

    /**
     * Puts the "name" extra that onCreate reads into keyword, so the screen opens with that search
     * term applied.
     */
    public static void start(Context context, String name) {
        Intent startIntent = new Intent();
        startIntent.setClass(context, ProductSelectActivity.class);
        startIntent.putExtra("name", name);
        context.startActivity(startIntent);
        return;
    }

    /**
     * Must run after keyword is set, because it decides what the search field shows.
     */
    private void initViews() {
        this.loadingView = this.findViewById(R.id.loadingView);
        ((ImageView) this.findViewById(R.id.backImg)).setOnClickListener(this);
        this.filterLayout = ((LinearLayout) this.findViewById(R.id.filterLayout));
        ((ImageView) this.findViewById(R.id.searchBtn)).setOnClickListener(this);
        ((RelativeLayout) this.findViewById(R.id.cartBtn)).setOnClickListener(this);
        this.cartCountText = ((TextView) this.findViewById(R.id.cartCountText));
        ((LinearLayout) this.findViewById(R.id.dropMenuCate)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.dropMenuSort)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.dropMenuFilter)).setOnClickListener(this);
        this.searchInput = ((TextView) this.findViewById(R.id.keywordInput));
        // With no keyword, the field shows a prompt to enter a product name instead of a search
        // term.
        if(this.keyword.equals("")) {
            this.searchInput.setText("请输入商品名称");
        } else {
            this.searchInput.setText(this.keyword);
        }

        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.popupAnchor = ((RelativeLayout) this.findViewById(R.id.l_common_head));
        this.toolbarLayout = ((RelativeLayout) this.findViewById(R.id.toolbar_layout));
        this.gridIcon = ((ImageView) this.findViewById(R.id.gridIcon));
        this.listIcon = ((ImageView) this.findViewById(R.id.listIcon));
        this.gridIcon.setOnClickListener(this);
        this.listIcon.setOnClickListener(this);
        // The list view starts visible and the grid starts hidden; the grid and list icons in
        // onClick swap the two.
        this.productListView = ((PullToRefreshListView) this.findViewById(R.id.productListView));
        this.productListView.setVisibility(View.VISIBLE);
        this.productGridView = ((PullToRefreshGridView) this.findViewById(R.id.productGridView));
        this.productGridView.setVisibility(View.GONE);
        this.productListView.setOnItemClickListener(new ProductItemClickListener(this));
        this.productGridView.setOnItemClickListener(new ProductGridItemClickListener(this));
        // Runs last because it attaches listeners to both the list view and the grid view found
        // above.
        this.setRefreshListeners();
    }

    /**
     * Needs popupAnchor from initViews, so it must run after initViews. The category and sort
     * popups hang from the header layout, and each picker reports its choice through its own
     * handler.
     */
    private void initPopups() {
        this.cateWindow = new CategoryPopupWindow(this, this.popupAnchor);
        this.cateWindow.setCategorySelectListener(new ClassifySelectHandler(this));
        this.sortWindow = new SortPopup(this, this.popupAnchor);
        this.sortWindow.setCallback(new SortSelectHandler(this));
        this.tagWindow = new BrandFilterPopup(this);
        this.tagWindow.setCallback(new TagFilterListener(this));
    }

    /**
     * Sends no parameters beyond what the signed URL builder adds from userId and userToken.
     * CartCountCallback handles the reply.
     */
    private void loadCartNum() {
        TreeMap params = new TreeMap();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.product.product.getCartNum", userToken);
        OkHttpUtils.post().url(url)
                .build()
                .execute(new CartCountCallback(this));
    }

    private void setRefreshListeners() {
        this.productGridView.setOnRefreshListener(new ProductRefreshListener(this));
        this.productListView.setOnRefreshListener(new ProductSelectRefreshListener(this));
    }

    /**
     * Runs on every tap of the category menu, so the list is fetched again each time instead of
     * being cached. ClassifyCallback receives the reply.
     */
    public void loadCategories() {
        TreeMap params = new TreeMap();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.product.product.cateList", userToken);
        OkHttpUtils.post().url(url)
                .build()
                .execute(new ClassifyCallback(this));
    }

    /**
     * The page number arrives as a string, for example "1" built from currentPage. The TreeMap
     * given to the URL builder holds the same keys and values as the form fields added below, so
     * keep the two lists the same when changing either.
     */
    public void loadProducts(String currentPage) {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("fields", "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic,pur_price,stock_num,step_price");
        params.put("page", currentPage);
        // Ten products are asked for per page.
        params.put("page_size", "10");
        if(this.catId != null || !this.catId.equals("")) {
            params.put("cat_id", this.catId);
        }

        if(this.sortOrder != null || !this.sortOrder.equals("")) {
            params.put("sort_order", this.sortOrder);
            params.put("sort_type", this.sortType);
        }

        if(this.brandId != null || !this.brandId.equals("")) {
            params.put("brand_id", this.brandId);
        }

        if(this.keyword != null || !this.keyword.equals("")) {
            params.put("keyword", this.keyword);
        }

        if(this.productTag != null || !this.productTag.equals("")) {
            params.put("product_tag", this.productTag);
        }

        // The method name passed here picks the product list endpoint; the filters stay in params
        // for the URL builder.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.product.product.index", userToken);
        OkHttpUtils.post().url(url)
                .addParams("fields", "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic,pur_price,stock_num,step_price")
                .addParams("page", currentPage)
                .addParams("page_size", "10")
                .addParams("cat_id", this.catId)
                .addParams("sort_order", this.sortOrder)
                .addParams("sort_type", this.sortType)
                .addParams("product_tag", this.productTag)
                .addParams("brand_id", this.brandId)
                .addParams("keyword", this.keyword)
                .build()
                .execute(new ProductListCallback(this));
    }

    /**
     * Only productId is sent. price, stockNum and fromCart are passed to CommodityDetailCallback
     * for use when the reply arrives.
     */
    public void loadProductDetail(String productId, String price, String stockNum, Boolean fromCart) {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("product_id", productId);
        params.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_list,style_name,sku_info,stock_num,pur_price,show_stock_num");
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.product.product.detail", userToken);
        OkHttpUtils.post().url(url)
                .addParams("product_id", productId)
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_list,style_name,sku_info,stock_num,pur_price,show_stock_num")
                .build()
                .execute(new CommodityDetailCallback(this, price, stockNum, fromCart));
    }

    /**
     * Combines two calls, brand list and product tags, into one request. Each call's parameters
     * come from buildBatchParams and are stored under the keys brandIndexMap and productTagMap.
     * The whole map is turned into JSON with Gson, Base64-encoded and sent as one "request" field
     * signed by buildBatchUrl. BrandCallback handles the combined reply.
     */
    public void loadFilters() {
        TreeMap brandParamsMap = AppHelper.buildBatchParams(new TreeMap<>(), userId, "customer.product.product.brandList", userToken);

        TreeMap tagParamsMap = AppHelper.buildBatchParams(new TreeMap<>(), userId, "customer.product.product.productTag", userToken);
        TreeMap<String, TreeMap<String, String>> paramsMap = new TreeMap<>();
        paramsMap.put("brandIndexMap", brandParamsMap);
        paramsMap.put("productTagMap", tagParamsMap);
        Gson gson = new Gson();
        String requestData = gson.toJson(paramsMap);
        // Stays null only if UTF-8 were unsupported. Android always supports UTF-8, so the catch
        // is not expected to run.
        String finalData = null;
        try {
            // Android's Base64.DEFAULT wraps lines and adds a trailing newline. The same string
            // goes both into the signed parameters and into the form field.
            finalData = new String(Base64.encode(requestData.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TreeMap<String, String> nSignParams = new TreeMap<>();
        nSignParams.put("request", finalData);
        String url = AppHelper.buildBatchUrl(nSignParams, userId, userToken);
        OkHttpUtils.post().url(url)
                .addParams("request", finalData)
                .build()
                .execute(new BrandCallback(this));

    }

    /**
     * Shows the popup's mask while the request runs. skuInfo is sent unchanged as add_info, and
     * AddToCartCallback handles the reply.
     */
    public void addToCart(String skuInfo) {
        this.cartManager.showMask();
        TreeMap params = new TreeMap();
        params.put("add_info", skuInfo);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.product.product.addCart", userToken);
        OkHttpUtils.post().url(url)
                .addParams("add_info", skuInfo)
                .build()
                .execute(new AddToCartCallback(this));
    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.backImg:
                this.finish();
                break;
            case R.id.searchBtn:
                // Searches with the text in the field. Empty text shows a prompt and sends no
                // request.
                String kw = this.searchInput.getText().toString();
                if(kw != null && !kw.equals("")) {
                    this.keyword = kw;
                    this.loadProducts("" + this.currentPage);
                } else {
                    Toast.makeText(this, "请输入商品名称!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cartBtn:
                Intent stockCarActivity = new Intent(this, StockCarActivity.class);
                this.startActivity(stockCarActivity);
                this.overridePendingTransition(R.anim.aty_right_in, R.anim.still);
                break;
            case R.id.dropMenuCate:
                this.loadCategories();
                break;
            case R.id.dropMenuSort:
                this.sortWindow.show(this.filterLayout);
                break;
            case R.id.dropMenuFilter:
                this.loadFilters();
                break;
            // Hides the grid icon and shows the list icon, then flips each view's visibility.
            // Starting from list VISIBLE and grid GONE, a tap leaves grid VISIBLE and list GONE,
            // so exactly one view stays shown.
            case R.id.gridIcon:
                this.gridIcon.setVisibility(View.GONE);
                this.listIcon.setVisibility(View.VISIBLE);
                if(this.productGridView.getVisibility() == View.GONE) {
                    this.productGridView.setVisibility(View.VISIBLE);
                } else {
                    this.productGridView.setVisibility(View.GONE);
                }

                if(this.productListView.getVisibility() == View.VISIBLE) {
                    this.productListView.setVisibility(View.GONE);
                } else {
                    this.productListView.setVisibility(View.VISIBLE);
                }
                break;
            // Does the same flips with the icons reversed, which brings the list view back.
            case R.id.listIcon:
                this.gridIcon.setVisibility(View.VISIBLE);
                this.listIcon.setVisibility(View.GONE);
                if(this.productGridView.getVisibility() == View.GONE) {
                    this.productGridView.setVisibility(View.VISIBLE);
                } else {
                    this.productGridView.setVisibility(View.GONE);
                }

                if(this.productListView.getVisibility() == View.VISIBLE) {
                    this.productListView.setVisibility(View.GONE);
                } else {
                    this.productListView.setVisibility(View.VISIBLE);
                }
        }

    }

    /**
     * Order matters: keyword is read before initViews uses it, and initViews runs before
     * initPopups needs its anchor. The cart count and the first product page load only after both
     * are ready.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_select);
        EventBus.getDefault().register(this);
        this.keyword = this.getIntent().getStringExtra("name");
        this.productList = new ArrayList();
        this.cateNames = new ArrayList();
        this.sortNames = new ArrayList();
        this.initViews();
        this.initPopups();
        this.loadCartNum();
        this.loadProducts("" + this.currentPage);
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only code 108 is handled, and it reloads the cart count; every other code is ignored.
     */
    public void onEventMainThread(ResultStatus rs) {
        switch(rs.getCode()) {
            case 108:
                this.loadCartNum();
                break;
        }

    }

}
