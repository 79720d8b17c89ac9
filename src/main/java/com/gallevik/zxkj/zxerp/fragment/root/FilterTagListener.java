/*
 * Keeps FragmentCommodity's brand and product-tag filters in step with the tags picked in the
 * filter popup. Each tag toggle adds or removes one id in brandList or tagList, never adding it
 * twice. It then rewrites brandId or productTag as those ids joined with commas. onConfirm clears
 * the product list and loads again, while onReset only empties the filters.
 */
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
    public void onBrandTagSelected(FlowTagLayout layout, List<Integer> selectedList, int position, boolean selected) {
        CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean dataBean = (CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean) layout.getAdapter().getItem(position);
        String brandId = dataBean.getBrand_id();
        if (selected) {
            if (!fragment.brandList.contains(brandId)) {
                fragment.brandList.add(brandId);
            }

        } else if (fragment.brandList.contains(brandId)) {
            fragment.brandList.remove(brandId);
        }

        // Example: selecting brands 12 then 7 gives "12,7"; deselecting 12 leaves "7", and
        // deselecting every brand gives an empty string.
        fragment.brandId = StringUtils.join(fragment.brandList.toArray(), ",");
        // Resetting initialPage means the first pull-up after the filtered reload asks for page 2.
        fragment.initialPage = 1;
    }

    @Override
    public void onProductTagSelected(FlowTagLayout layout, List<Integer> selectedList, int position, boolean selected) {
        CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX dataBeanX = (CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX) layout.getAdapter().getItem(position);
        String tagId = dataBeanX.getTag_id();
        if (selected) {
            if (!fragment.tagList.contains(tagId)) {
                fragment.tagList.add(tagId);
            }

        } else if (fragment.tagList.contains(tagId)) {
            fragment.tagList.remove(tagId);
        }

        fragment.productTag = StringUtils.join(fragment.tagList.toArray(), ",");
        fragment.initialPage = 1;
    }

    @Override
    public void onReset(View view) {
        fragment.brandList.clear();
        fragment.tagList.clear();
        // Nothing is reloaded here and initialPage is left as it is; the cleared filters apply on
        // the next load.
        fragment.brandId = "";
        fragment.productTag = "";
    }
}
