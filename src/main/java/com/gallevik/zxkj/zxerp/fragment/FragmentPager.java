/*
 * Shows the products of one category in a pull-to-refresh grid, ten per page, through signed POST
 * calls. onCreateView builds the grid once, lets CommodityListController set up pulling, and
 * requests startPage; CommodityListCallback then fills commodityList and the counters.
 * showSkuPopup fetches one product's details, and CommodityDetailCallback opens skuPopup with
 * them. submitCart sends the chosen specs and quantities while skuPopup shows its overlay.
 * skuPopup must be set before submitCart runs.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.commodity.CommodityAdapter;
import com.gallevik.zxkj.zxerp.commodity.CommodityListController;
import com.gallevik.zxkj.zxerp.commodity.SkuPopup;
import com.gallevik.zxkj.zxerp.library.PullToRefreshGridView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 首页一个分类标签下的商品网格：下拉刷新，上拉加载下一页，卡片上的购物车按钮打开规格弹窗加入进货车。
 */
public class FragmentPager extends BaseFragment {

    private View rootView;
    PullToRefreshGridView listView;
    View loadingView;
    View emptyView;
    CommodityAdapter commodityAdapter;
    public List<CommodityListBean.DataBean.ListBean> commodityList = new ArrayList<>();
    /**
     * Starts null and is never set in this class, yet submitCart calls it directly.
     */
    SkuPopup skuPopup;
    // 第一页的页码和已加载到的页码
    public int startPage = 1;
    public int pageIndex = 1;
    // 已加载条数和总条数
    public int currentCount;
    public int totalCount;
    // 本页的分类 id，请求商品时作为 cat_id
    public String listType = "";

    /**
     * Must be called before the fragment is shown.
     */
    public void setCategoryId(String categoryId) {
        this.listType = categoryId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 视图只建一次，切换标签回来时不再重新请求
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pager, container, false);
            loadingView = rootView.findViewById(R.id.loading_view);
            emptyView = rootView.findViewById(R.id.empty_view);
            listView = (PullToRefreshGridView) rootView.findViewById(R.id.grid_view);
            // The controller is not kept in a field; it gets the grid and this fragment so pulling
            // can drive later loads.
            new CommodityListController(listView, this).initPullList();
            // The first request always uses startPage, so the category must already be set by the
            // time the view is created.
            loadData(listType, startPage + "");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is reused across view lifecycles, so it is detached here; otherwise returning
        // it again with a parent would throw when it is added.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * 请求分类 categoryId 下的一页商品，结果由 CommodityListCallback 追加到 commodityList
     */
    public void loadData(String categoryId, String page) {
        loadingView.setVisibility(View.VISIBLE);
        String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic," +
                "pur_price,stock_num,step_price";
        // 签名的参数和提交的参数必须一致
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", fields);
        params.put("page", page);
        params.put("page_size", "10");
        params.put("cat_id", categoryId);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.index", sessionKey);
        // The form body repeats each signed param; with page "2" and cat_id set, both values
        // appear in the signed map and as form fields.
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("cat_id", categoryId)
                .build()
                .execute(new CommodityListCallback(this));
    }

    /**
     * 请求商品详情，由 CommodityDetailCallback 打开规格弹窗；价格区间和是否批发价随弹窗显示
     */
    public void showSkuPopup(String productId, String minPrice, String maxPrice, Boolean wholesale) {
        // The grid's loading view covers the screen while the detail request runs.
        loadingView.setVisibility(View.VISIBLE);
        String fields = "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_list," +
                "style_name,sku_info,stock_num,pur_price,show_stock_num";
        // Only product_id and fields are signed and sent here; this request carries no paging
        // params.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("product_id", productId);
        params.put("fields", fields);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.detail", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("fields", fields)
                .build()
                .execute(new CommodityDetailCallback(this, minPrice, maxPrice, wholesale));
    }

    /**
     * 加入进货车，add_info 是规格和数量的列表；AddCartCallback 收起遮罩
     */
    public void submitCart(String addInfo) {
        // The overlay belongs to skuPopup, not to the fragment's loadingView, so the popup itself
        // stays covered during the request.
        skuPopup.showOverlay();
        TreeMap<String, String> params = new TreeMap<>();
        // addInfo is sent as a single string; building the list of specs and quantities is the
        // caller's job.
        params.put("add_info", addInfo);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.addCart", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .addParams("add_info", addInfo)
                .build()
                .execute(new AddCartCallback(this));
    }
}
