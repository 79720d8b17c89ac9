package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterCallback;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

class FilterTagListener implements BrandFilterCallback {
    final FragmentCommodity fragment;

    FilterTagListener(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(View view) {
        fragment.commodities.clear();
        fragment.loadProducts("" + fragment.currentPage);
    }

    @Override
    public void onBrandTagSelected(FlowTagLayout flowtaglayout, List<Integer> list, int i, boolean flag) {
        CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean dataBean = (CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean) flowtaglayout.getAdapter().getItem(i);
        String s = dataBean.getBrand_id();
        if (flag) {
            if (!fragment.brandList.contains(s)) {
                fragment.brandList.add(s);
            }

        } else if (fragment.brandList.contains(s)) {
            fragment.brandList.remove(s);
        }

        fragment.brandId = StringUtils.join(fragment.brandList.toArray(), "");
        fragment.initialPage = 1;
    }

    @Override
    public void onProductTagSelected(FlowTagLayout flowtaglayout, List<Integer> list, int i, boolean flag) {
        CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX dataBeanX = (CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX) flowtaglayout.getAdapter().getItem(i);
        String s = dataBeanX.getTag_id();
        if (flag) {
            if (!fragment.tagList.contains(s)) {
                fragment.tagList.add(s);
            }

        } else if (fragment.tagList.contains(s)) {
            fragment.tagList.remove(s);
        }

        fragment.productTag = StringUtils.join(fragment.tagList.toArray(), "");
        fragment.initialPage = 1;
    }

    @Override
    public void onReset(View view) {
        fragment.brandList.clear();
        fragment.tagList.clear();
        fragment.brandId = "";
        fragment.productTag = "";
    }
}
