/*
 * Shows the product catalogue as a pull-to-refresh list or grid, one of them visible at a time. It
 * also sends the server requests behind the page: product pages, one product's detail, the
 * category list, brand and tag filters, and adding to the cart. Every request signs its parameters
 * into the URL through AppHelper with appKey and sessionKey, then hands the reply to a callback
 * class constructed with this fragment. The category, brand, tag and sort fields are read each
 * time loadProducts builds a request, so they must be set before it is called for new values to
 * apply.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.CommoditySearchActivity;
import com.gallevik.zxkj.zxerp.adapter.CommodityAdapter;
import com.gallevik.zxkj.zxerp.adapter.CommodityGridAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterPopup;
import com.gallevik.zxkj.zxerp.cart.CategoryPopupWindow;
import com.gallevik.zxkj.zxerp.cart.SortPopup;
import com.gallevik.zxkj.zxerp.sku.SkuPopup;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshGridView;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * @描述   商品页面
 */
public class FragmentCommodity extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RelativeLayout searchBar;
    /**
     * Anchor passed to categoryPopup.show when the sort bar is tapped.
     */
    LinearLayout anchorLayout;
    private ImageView gridIcon;
    private ImageView listIcon;
    private RelativeLayout popupAnchor;

    /**
     * Holds the SortPopup opened from the sort bar, while sortPopup below holds the
     * CategoryPopupWindow; the names run crosswise to the types.
     */
    private SortPopup categoryPopup;

    View loadingView;
    RelativeLayout contentLayout;

    PullToRefreshListView listView;
    PullToRefreshGridView gridView;

    /**
     * gridAdapter is a CommodityAdapter and listAdapter is a CommodityGridAdapter; neither is
     * assigned in this class.
     */
    CommodityAdapter gridAdapter;
    CommodityGridAdapter listAdapter;

    CategoryPopupWindow sortPopup;
    BrandFilterPopup tagPopup;
    SkuPopup cartHelper;

    /**
     * The loaded catalogue rows. Along with brandList and tagList, it is created fresh in
     * onCreateView, so a recreated view starts empty.
     */
    List<CommodityListBean.DataBean.ListBean> commodities;
    public List<String> brandList;
    public List<String> tagList;
    public int totalCount;

    /**
     * Pages count from 1, and currentPage starts there for the first request made in onCreateView.
     */
    int initialPage = 1;
    int currentPage = initialPage;
    /**
     * Filter and sort values sent with every product page request; an empty string is sent when
     * none has been chosen.
     */
    String categoryId = "";
    public String brandId = "";
    public String productTag="";
    public String sortOrder = "";
    public String sortType = "";
    int currentTab;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lists are created before the first request is sent, so its reply finds them ready.
        rootView = inflater.inflate(R.layout.fragment_commodity, container, false);
        commodities = new ArrayList<>();
        brandList = new ArrayList<>();
        tagList = new ArrayList<>();
        // initViews must run first, because initPopups anchors to popupAnchor and loadProducts
        // shows loadingView, and both are found there.
        initViews();
        initPopups();
        loadProducts("" + currentPage);
        return rootView;
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.loading_v);

        searchBar = (RelativeLayout) rootView.findViewById(R.id.search_bar_rt);
        searchBar.setOnClickListener(this);

        anchorLayout = (LinearLayout) rootView.findViewById(R.id.ancher_view_c);

        LinearLayout classifyLayout = (LinearLayout) rootView.findViewById(R.id.classify_layout);
        classifyLayout.setOnClickListener(this);

        LinearLayout sortLayout = (LinearLayout) rootView.findViewById(R.id.sort_layout);
        sortLayout.setOnClickListener(this);

        LinearLayout filterLayout = (LinearLayout) rootView.findViewById(R.id.filter_layout);
        filterLayout.setOnClickListener(this);

        gridIcon = (ImageView) rootView.findViewById(R.id.grid_icon_c);
        listIcon = (ImageView) rootView.findViewById(R.id.list_icon_c);
        gridIcon.setOnClickListener(this);
        listIcon.setOnClickListener(this);

        popupAnchor = (RelativeLayout) rootView.findViewById(R.id.popup_anchor_rt);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_rt);
        // The list starts visible and the grid hidden; the icon cases in onClick flip both views,
        // which keeps exactly one of them shown.
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list_lv);
        listView.setVisibility(View.VISIBLE);
        gridView = (PullToRefreshGridView) rootView.findViewById(R.id.grid_gv);
        gridView.setVisibility(View.GONE);

        listView.setOnItemClickListener(new CommodityItemClickListener(this));
        gridView.setOnItemClickListener(new CommodityItemClickListener2(this));
        initRefreshLabels();
    }

    private void initPopups() {
        sortPopup = new CategoryPopupWindow(getActivity(), popupAnchor);
        sortPopup.setCategorySelectListener(new ClassifyItemSelectListener(this));
        categoryPopup = new SortPopup(getActivity(), popupAnchor);
        categoryPopup.setCallback(new SortItemClickListener(this));
        tagPopup = new BrandFilterPopup(getActivity());
        tagPopup.setCallback(new FilterTagListener(this));
    }

    private void initRefreshLabels() {
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        // Proxies from getLoadingLayoutProxy(false, true) set the pull-up footer labels, and those
        // from (true, false) set the pull-down header labels.
        gridView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        gridView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        gridView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        gridView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        gridView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        gridView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        gridView.setOnRefreshListener(new CommodityRefreshListener(this));
        listView.setOnRefreshListener(new SecondListRefreshListener(this));
    }

    /**
     * Asks for the category list with no extra parameters, and ClassifyCallback receives the
     * reply; it runs on each tap of the category bar, so the list is fetched anew every time.
     */
    public void loadCategories() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.cateList", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new ClassifyCallback(this));
    }

    /**
     * Requests one page of 10 products using the current filter and sort fields, and shows the
     * loading view. The same values go both into the map that AppHelper signs into the URL and
     * into the POST body, so any parameter added to one must be added to the other with the same
     * value.
     */
    public void loadProducts(String page) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        // Comma-separated product fields the server is asked to return.
        String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic," +
                "pur_price,stock_num,step_price";
        params.put("fields", fields);
        params.put("page", page);
        params.put("page_size", "10");
        params.put("cat_id", categoryId);
        params.put("sort_order", sortOrder);
        params.put("sort_type", sortType);
        params.put("brand_id", brandId);
        params.put("product_tag", productTag);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.index", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("cat_id", categoryId)
                .addParams("sort_order", sortOrder)
                .addParams("sort_type", sortType)
                .addParams("product_tag", productTag)
                .addParams("brand_id", brandId)
                .build()
                .execute(new CommodityListCallback(this));
    }

    /**
     * Fetches one product's detail. skuCodes, operation and useCache are not sent; they are only
     * passed to CommodityDetailCallback along with the reply.
     */
    public void loadProductDetail(String id, String skuCodes, String operation, Boolean useCache) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("product_id", id);
        String fields = "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_list," +
                "style_name,sku_info,stock_num,pur_price,show_stock_num";
        params.put("fields", fields);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.detail", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", id)
                .addParams("fields", fields)
                .build()
                .execute(new CommodityDetailCallback(this, skuCodes, operation, useCache));
    }

    /**
     * Fetches the brand list and the product tag list in one batch call. Each method gets its own
     * signed parameter map from AppHelper.buildBatchParams. The two maps are keyed brandIndexMap
     * and productTagMap, turned into JSON, Base64-encoded, and sent as the single request
     * parameter, which is also signed into the batch URL.
     */
    public void loadFilterOptions() {
        TreeMap<String, String> paramsMWB = new TreeMap<String, String>();
        TreeMap<String, TreeMap<String, String>> mapsBrand = AppHelper.buildBatchParams(paramsMWB, appKey,
                "customer.product.product.brandList", sessionKey);

        TreeMap<String, String> paramsMWA = new TreeMap<String, String>();
        TreeMap<String, TreeMap<String, String>> mapsTag = AppHelper.buildBatchParams(paramsMWA, appKey,
                "customer.product.product.productTag", sessionKey);
        TreeMap<String, TreeMap<String, TreeMap<String, String>>> maps = new TreeMap<>();
        maps.put("brandIndexMap", mapsBrand);
        maps.put("productTagMap",mapsTag);
        String json = new Gson().toJson(maps);
        String request = null;
        try {
            // Base64.DEFAULT wraps long output with line breaks; the same encoded text is used for
            // both the URL signature and the POST body.
            request = new String(Base64.encode(json.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TreeMap<String, String> batchParams = new TreeMap<String, String>();
        batchParams.put("request", request);
        String url = AppHelper.buildBatchUrl(batchParams, appKey, sessionKey);
        OkHttpUtils.post()
                .url(url)
                .addParams("request", request)
                .build()
                .execute(new CommodityBrandCallback(this));
    }

    /**
     * Sends the add_info string as given, and AddToCartCallback handles the reply;
     * cartHelper.showOverlay is called first, so cartHelper must already be set.
     */
    public void addToCart(String params) {
        cartHelper.showOverlay();
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        paramsMap.put("add_info", params);
        String url = AppHelper.buildSignedUrlWithUser(paramsMap, appKey, "customer.product.product.addCart", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .addParams("add_info", params)
                .build()
                .execute(new AddToCartCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar_rt:
                Intent intent = new Intent(getActivity(), CommoditySearchActivity.class);
                // The search bar's on-screen position goes to CommoditySearchActivity as the x and
                // y extras, and overridePendingTransition(0, 0) turns off the default switch
                // animation.
                int[] location = new int[2];
                searchBar.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                intent.putExtra("x", x);
                intent.putExtra("y", y);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.classify_layout:
                loadCategories();
                break;
            case R.id.sort_layout:
                categoryPopup.show(anchorLayout);
                break;
            case R.id.filter_layout:
                // Brand and tag options are fetched anew on each tap.
                loadFilterOptions();
                break;
            // Both icon cases flip the grid and list visibility and swap which icon shows; from
            // the start state, tapping the grid icon shows the grid, hides the list and shows the
            // list icon.
            case R.id.grid_icon_c:
                gridIcon.setVisibility(View.GONE);
                listIcon.setVisibility(View.VISIBLE);
                if (gridView.getVisibility() == View.GONE) {
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.GONE);
                }
                if (listView.getVisibility() == View.VISIBLE) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
                break;
            // Same flip as the grid case; only the icon left showing differs.
            case R.id.list_icon_c:
                gridIcon.setVisibility(View.VISIBLE);
                listIcon.setVisibility(View.GONE);
                if (gridView.getVisibility() == View.GONE) {
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.GONE);
                }
                if (listView.getVisibility() == View.VISIBLE) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
