/*
 * Lists goods page by page in a pull-to-refresh list, with a search bar, an add button and three
 * filter bars. onCreateView creates the data lists, finds the views, builds the three popups and
 * requests the first page. Each request is signed through AppHelper with the secretKey and token
 * fields and posted with OkHttpUtils, and its response goes to a callback object that holds this
 * fragment. loadGoods reads the filter fields categoryId, productTag, brandId, sortOrder and
 * sortType at each request. initViews must run before initHelpers and loadGoods, because both use
 * views it stores.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.AddGoodsActivity;
import com.gallevik.zxkj.zxerp.activitymanage.GoodsSearchActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.adaptermg.GoodsListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterPopup;
import com.gallevik.zxkj.zxerp.cart.CategoryPopupWindow;
import com.gallevik.zxkj.zxerp.cart.SortPopup;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GoodsFragment extends BaseFragment implements View.OnClickListener {


    BrandFilterPopup messageDialog;
    CategoryPopupWindow filterPopup;

    PullToRefreshListView refreshListView;
    int pageNumber = 1, pageSize;
    /**
     * pageCount is still 1 when onCreateView uses it, so the first request asks for page "1".
     */
    int pageCount = 1, scrollOffset = 1;
    // 加载进度条
    View loadingView;
    Boolean hasMore = true;

    List<MgGoodsBean.DataBean.ListBean> goodsList;
    GoodsListAdapter goodsAdapter;


    // 标题栏与搜索栏
    RelativeLayout titleBar;
    private RelativeLayout searchBar;

    // 筛选条件
    String categoryId = "";
    public String productTag = "";
    public String brandId = "";
    public String sortOrder = "";
    public String sortType = "";

    // 筛选栏
    LinearLayout filterBar;
    int touchSlop;

    float touchDownX;
    float touchDownY;
    int filterBarOffset;
    /**
     * filterBarHeight is filled in initViews from an unconstrained measure, before the bar has
     * been laid out.
     */
    int filterBarHeight;

    public List<String> categoryNames;
    public List<String> productTags;

    private View rootView;
    // 弹窗的锚点布局
    private RelativeLayout anchorView;
    private SortPopup categoryPopup;

    // fab
    private FloatingActionButton fab;
    /**
     * fabVisible starts false, so the first showFab makes the button visible; repeated calls then
     * do nothing until hideFab resets it.
     */
    private boolean fabVisible;
    private float fabTranslationX;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_goods, null);
        // The lists are created before initViews and the first load, so they already exist when
        // anything those steps build refers to them.
        goodsList = new ArrayList<MgGoodsBean.DataBean.ListBean>();
        categoryNames = new ArrayList<String>();
        productTags = new ArrayList<String>();
        initViews();
        initHelpers();
        // pageCount is turned into a string because loadGoods sends the page number as a request
        // parameter.
        loadGoods(pageCount + "");
        return rootView;
    }


    private void initViews() {

        loadingView = rootView.findViewById(R.id.loadingView);

        // 标题栏
        titleBar = (RelativeLayout) rootView.findViewById(R.id.titleBar);

        ImageView leftMenu = (ImageView) rootView.findViewById(R.id.cart_classify);
        leftMenu.setOnClickListener(this);

        // 搜索框
        searchBar = (RelativeLayout) rootView.findViewById(R.id.searchBar);
        searchBar.setOnClickListener(this);


        ImageView addBtn = (ImageView) rootView.findViewById(R.id.addGoodsBt);
        addBtn.setOnClickListener(this);

        // 筛选条
        LinearLayout searchBar = (LinearLayout) rootView.findViewById(R.id.fliterBar1);
        searchBar.setOnClickListener(this);

        LinearLayout sorteBar = (LinearLayout) rootView.findViewById(R.id.fliterBar2);
        sorteBar.setOnClickListener(this);

        LinearLayout typeBar = (LinearLayout) rootView.findViewById(R.id.fliterBar3);
        typeBar.setOnClickListener(this);

        anchorView = (RelativeLayout) rootView.findViewById(R.id.rl_control_bar);


        // 获取整个筛选条状维度
        filterBar = (LinearLayout) rootView.findViewById(R.id.filterBar);
        // Measuring with UNSPECIFIED specs gives the bar's wanted size before any layout pass, so
        // filterBarHeight is known as soon as the view is created.
        filterBar.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        int width = filterBar.getMeasuredWidth();
        filterBarHeight = filterBar.getMeasuredHeight();

        // 商品列表
        refreshListView = (PullToRefreshListView) rootView
                .findViewById(R.id.ptrListView);
        refreshListView.setOnItemClickListener(new GoodsItemClickListener(this));

        // 设置下拉选项
        setupRefresh();

    }

    private void initHelpers() {

        // Both popups take anchorView, so initViews must have found it before this runs.
        filterPopup = new CategoryPopupWindow(getActivity(), anchorView);
        filterPopup.setCategorySelectListener(new CategorySelectListener(this));

        categoryPopup = new SortPopup(getActivity(), anchorView);
        categoryPopup.setCallback(new SortSelectListener(this));

        messageDialog = new BrandFilterPopup(getActivity());
        messageDialog.setCallback(new FilterTagListener(this));

    }








    private void loadCategories() {

        TreeMap<String, String> params = new TreeMap<>();

        // Besides the empty map, AppHelper receives only the method name, secretKey and token.
        String signedUrl = AppHelper.buildSignedUrl(params, secretKey, "supplier.product.category.index", token);

        // Every tap on the first filter bar sends a fresh request, and its result is handed to
        // GoodsClassifyCallback.
        OkHttpUtils.post().url(signedUrl).build()
                .execute(new GoodsClassifyCallback(this));
    }


    final void initFabAndScroll() {
        // Listeners go on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        ListView listView = refreshListView.getRefreshableView();
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The button's starting translationX is saved when the listeners are attached, before any
        // scrolling happens.
        fabTranslationX = fab.getTranslationX();

        // fab点击监听
        fab.setOnClickListener(new ScrollToTopClickListener(this, listView));

        // 列表滚动监听器
        listView.setOnScrollListener(new GoodsListScrollListener(this));
        listView.setOnTouchListener(new PanelTouchListener(this));
    }

    final void showFab() {
        if (!fabVisible) {
            fab.setVisibility(View.VISIBLE);
            fabVisible = true;
        }
    }

    final void hideFab() {
        if (fabVisible) {
            fab.setVisibility(View.GONE);
            fabVisible = false;
        }
    }

    private void setupRefresh() {
        // 设置上拉加载更多和下拉刷新
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy targets only the bottom, pull-up layout, and (true, false) only
        // the top, pull-down one. Each set of three labels therefore applies to one end of the
        // list.
        refreshListView.getLoadingLayoutProxy(false, true)
                .setPullLabel("加载更多...");
        refreshListView.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("加载中...");
        refreshListView.getLoadingLayoutProxy(false, true)
                .setReleaseLabel("松开加载...");
        refreshListView.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新...");
        refreshListView.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("更新中...");
        refreshListView.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("松开刷新...");

        refreshListView.setOnRefreshListener(new GoodsRefreshListener(this));
    }



    public void loadFilters() {

        TreeMap<String, TreeMap<String, String>> paramBrand = AppHelper.buildBatchParams(new TreeMap<String, String>(), secretKey, "supplier.product.brand.index", token);
        TreeMap<String, TreeMap<String, String>> paramTags = AppHelper.buildBatchParams(new TreeMap<String, String>(), secretKey, "supplier.product.product.productTag", token);

        // 拼接paramBrand和paramTags
        TreeMap<String, TreeMap<String, TreeMap<String, String>>> group = new TreeMap<>();
        group.put("brandIndexMap", paramBrand);
        group.put("productTagMap", paramTags);

        Gson gson = new Gson();
        String output = gson.toJson(group);

        String b64Str = null;
        try {
            // Base64.DEFAULT wraps long output in lines and adds a trailing newline; those
            // characters are part of the string that is both signed and sent.
            byte[] b64Bytes = Base64.encode(output.getBytes("UTF-8"), Base64.DEFAULT);
            b64Str = new String(b64Bytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        TreeMap<String, String> params = new TreeMap<>();
        params.put("request", b64Str);

        // The encoded string is signed into the URL here and sent again as the POST parameter
        // request, so the same value must go to both places.
        String signedUrl = AppHelper.buildBatchUrl(params, secretKey, token);

        OkHttpUtils.post().url(signedUrl).addParams("request", b64Str)
                .build()
                .execute(new GoodsBrandCallback(this));
    }


    public void loadGoods(final String variables) {

        // The loading view is shown before the request is sent; this method does not hide it
        // again.
        loadingView.setVisibility(View.VISIBLE);

        // The TreeMap holds the parameters sorted by key before they go to AppHelper for signing.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("page", variables);
        if(sortOrder != null || !sortOrder.equals(""))
        {
            params.put("sort_order", sortOrder);
            params.put("sort_type", sortType);
        }
        if(categoryId != null || !categoryId.equals(""))
        {
            params.put("cat_id", categoryId);
        }
        if(brandId != null || !brandId.equals(""))
        {
            params.put("brand_id", brandId);
        }
        if(productTag != null || !productTag.equals(""))
        {
            params.put("product_tag", productTag);
        }
        params.put("page_size", "10");
        params.put("fields", "stock_num,whole_price,main_pic,product_id,product_name,pur_price,step_price");


        String signedUrl = AppHelper.buildSignedUrl(params, secretKey, "supplier.product.product.index", token);

        // The POST body repeats the same keys and values that were put in params for signing, so a
        // parameter added to one should also be added to the other.
        OkHttpUtils.post().url(signedUrl).addParams("page", variables).addParams("sort_order", sortOrder).addParams("sort_type",sortType).addParams("cat_id", categoryId).addParams("brand_id", brandId)
                .addParams("product_tag", productTag).addParams("page_size", "10").addParams("fields", "stock_num,whole_price,main_pic,product_id,product_name,pur_price,step_price").build()
                .execute(new GoodsListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBar:
                // The search bar's screen coordinates are passed to GoodsSearchActivity as the
                // extras x and y, and overridePendingTransition(0, 0) replaces the default
                // transition animation.
                Intent intent = new Intent(getActivity(), GoodsSearchActivity.class);
                int[] location = new int[2];
                searchBar.getLocationOnScreen(location);
                intent.putExtra("x", location[0]);
                intent.putExtra("y", location[1]);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.cart_classify:
                ((ManagementActivity)getActivity()).openDrawer();
                break;

            case R.id.addGoodsBt:
                AddGoodsActivity.start(getActivity());
                break;
            case R.id.fliterBar1:
                loadCategories();
                break;
            case R.id.fliterBar2:
                // The sort popup is already built, so it shows at once, anchored on filterBar. The
                // first and third bars send a request first instead.
                categoryPopup.show(filterBar);
                break;
            case R.id.fliterBar3:
                loadFilters();
                break;
        }
    }


}
