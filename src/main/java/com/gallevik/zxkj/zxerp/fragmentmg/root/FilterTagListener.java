/*
 * Keeps the goods fragment's filter state in step with the filter panel. Product tag and brand
 * taps add or remove ids in two lists on the fragment, then rebuild comma-joined strings from
 * those lists. Reset empties both lists and both strings. The tag callbacks only change state:
 * onConfirm is the one that clears the shown goods and sends a new request.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterCallback;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

class FilterTagListener implements BrandFilterCallback {
    final GoodsFragment fragment;

    FilterTagListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirm empties the accumulated goods first, because the response callback appends to
     * goodsList rather than replacing it.
     */
    public void onConfirm(View view) {
        this.fragment.goodsList.clear();
        this.fragment.loadGoods("" + this.fragment.pageNumber);
    }

    public void onProductTagSelected(FlowTagLayout layout, List<Integer> selectedList, int position, boolean
            selected) {
        CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX tag = (CommodityBrandListBean
                .DataBeanXX.ProductTagMapBean.DataBeanX)layout.getAdapter().getItem(position);
        String tagId = tag.getTag_id();
        if(selected) {
            // The contains checks keep each tag id in the list at most once, so a repeated
            // selected event does not duplicate it.
            if(!this.fragment.productTags.contains(tagId)) {
                this.fragment.productTags.add(tagId);
            }
        }
        else if(this.fragment.productTags.contains(tagId)) {
            this.fragment.productTags.remove(tagId);
        }

        // Ids are joined in the order they were selected, so tags 7 then 3 give "7,3". An empty
        // list gives an empty string.
        this.fragment.productTag = StringUtils.join(this.fragment.productTags.toArray(), ",");
        this.fragment.pageCount = 1;
    }

    public void onReset(View view) {
        // Reset clears the filter values only: it neither reloads the goods nor touches pageCount.
        this.fragment.categoryNames.clear();
        this.fragment.brandId = "";
        this.fragment.productTags.clear();
        this.fragment.productTag = "";
    }

    public void onBrandTagSelected(FlowTagLayout layout, List<Integer> selectedList, int position, boolean selected) {
        CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean brand =
                (CommodityBrandListBean.DataBeanXX.
                BrandIndexMapBean.DataBean)layout.getAdapter().getItem(position);
        // Brand ids are kept in the categoryNames list, and their joined form goes into brandId;
        // brands 12 then 5 give "12,5".
        String brandId = brand.getBrand_id();
        if(selected) {
            if(!this.fragment.categoryNames.contains(brandId)) {
                this.fragment.categoryNames.add(brandId);
            }
        }
        else if(this.fragment.categoryNames.contains(brandId)) {
            this.fragment.categoryNames.remove(brandId);
        }

        this.fragment.brandId = StringUtils.join(this.fragment.categoryNames.toArray(), ",");
        this.fragment.pageCount = 1;
    }
}
