/*
 * Runs the goods-picking page of the cashier screen. onCreateView finds the views and requests the
 * category list. CategoryListCallback fills categories and selects the first group, and every
 * later selection also goes through selectCategory, which highlights it and requests that
 * category's goods for GoodsListCallback to show. The views, adapters and both lists are
 * package-private because those callbacks and listeners write them directly.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.ChooseGoodsMenuBean;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.CategoryAdapter;
import com.gallevik.zxkj.zxerp.store.adapter.GoodsListAdapter;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 收银的“选择商品”页：左边是两级商品分类，右边是所选分类的商品；点商品的购物车图标弹出商品详情选规格加入购物车。
 */
public class ChooseGoodsFm extends BaseFragment {

    /**
     * Log tag that the response callbacks also use.
     */
    String tag = "ChooseGoodsFm";

    private View rootView;
    View loadingView;
    View emptyView;
    ExpandableListView categoryListView;
    ListView goodsListView;
    CategoryAdapter categoryAdapter;
    GoodsListAdapter goodsAdapter;
    /**
     * Filled by CategoryListCallback and handed to CategoryAdapter; selectCategory indexes it by
     * group position.
     */
    List<ChooseGoodsMenuBean.DataBean> categories = new ArrayList<>();
    /**
     * Filled by GoodsListCallback; the same list object is passed to GoodsListAdapter.
     */
    List<CommodityListBean.DataBean.ListBean> goods = new ArrayList<>();

    private void initViews() {
        loadingView = rootView.findViewById(R.id.choose_goods_loading);
        emptyView = rootView.findViewById(R.id.choose_goods_empty);
        categoryListView = (ExpandableListView) rootView.findViewById(R.id.choose_goods_category_list);
        categoryListView.setGroupIndicator(null);
        categoryListView.setOnGroupClickListener(new CategoryGroupClickListener(this));
        categoryListView.setOnChildClickListener(new CategoryChildClickListener(this));
        goodsListView = (ListView) rootView.findViewById(R.id.choose_goods_list);
    }

    /**
     * 门店商品分类
     */
    void loadCategories() {
        loadingView.setVisibility(View.VISIBLE);
        // The request has no parameters of its own; userId and token come from the base class.
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.product.cateList", token);
        OkHttpUtils.post().url(url).build().execute(new CategoryListCallback(this));
    }

    /**
     * 一个分类下的商品；售罄的也列出，由列表显示售罄
     */
    void loadGoods(String catId) {
        loadingView.setVisibility(View.VISIBLE);
        String fields = "market_price,whole_price,product_name,product_id,sale_num,main_pic,stock_num,activity_info";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("cat_id", catId);
        params.put("page", "1");
        // Only page 1 with at most 100 goods is requested; this page does no further paging.
        params.put("page_size", "100");
        params.put("fields", fields);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.product.index", token);
        OkHttpUtils.post().url(url)
                .addParams("cat_id", catId)
                .addParams("page", "1")
                .addParams("page_size", "100")
                .addParams("fields", fields)
                .build()
                .execute(new GoodsListCallback(this));
    }

    /**
     * 选中一个分类并加载它的商品；child 为 -1 时选中的是整个大类
     */
    void selectCategory(int group, int child) {
        // The adapter highlights the choice before the request goes out. group must be a valid
        // index into categories, which CategoryListCallback fills before its first call here.
        categoryAdapter.select(group, child, categoryListView);
        ChooseGoodsMenuBean.DataBean groupBean = categories.get(group);
        // For example, group 1 with child 0 loads the cat_id of the first subclass of
        // categories[1], and group 1 with child -1 loads categories[1]'s own cat_id.
        String catId;
        if (child >= 0) {
            catId = groupBean.getSubclass().get(child).getCat_id();
        } else {
            catId = groupBean.getCat_id();
        }
        loadGoods(catId);
    }

    /**
     * 在收银页弹出商品详情
     */
    void showGoodsDetail(String productId) {
        ((BillingActivity) getActivity()).loadProductDetail(productId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choose_goods, container, false);
        initViews();
        // initViews must run first, because the request shows loadingView at once and its callback
        // fills categoryListView.
        loadCategories();
        return rootView;
    }
}
