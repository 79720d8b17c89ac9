/*
 * Collects brand and product tag choices from the filter window into ProductSelectActivity state
 * and applies them on confirm. Brand ids are kept in cateNames and tag ids in sortNames. Each
 * change joins its list again into a comma-separated brandId or productTag and resets listPage.
 * Only onConfirm clears the product list and sends a request, so tag taps alone do not reload.
 * onReset clears both selections without reloading.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterCallback;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

class TagFilterListener implements BrandFilterCallback {
    final ProductSelectActivity activity;

    TagFilterListener(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrandTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isAddOperation) {
        CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean brand = (CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean) parent.getAdapter().getItem(position);
        String brandId = brand.getBrand_id();
        if (isAddOperation) {
            // The contains checks keep each id at most once, so repeated add or remove events
            // leave the list unchanged.
            if (!this.activity.cateNames.contains(brandId)) {
                this.activity.cateNames.add(brandId);
            }
        } else if (this.activity.cateNames.contains(brandId)) {
            this.activity.cateNames.remove(brandId);
        }
        // For example, selecting ids "3" and then "7" gives "3,7".
        this.activity.brandId = StringUtils.join(this.activity.cateNames.toArray(), ",");
        this.activity.listPage = 1;
    }

    @Override
    public void onConfirm(View v) {
        this.activity.productList.clear();
        this.activity.loadProducts("" + this.activity.currentPage);
    }

    @Override
    public void onProductTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isAddOperation) {
        CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX tag = (CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX) parent.getAdapter().getItem(position);
        String tagId = tag.getTag_id();
        if (isAddOperation) {
            if (!this.activity.sortNames.contains(tagId)) {
                this.activity.sortNames.add(tagId);
            }
        } else if (this.activity.sortNames.contains(tagId)) {
            this.activity.sortNames.remove(tagId);
        }
        this.activity.productTag = StringUtils.join(this.activity.sortNames.toArray(), ",");
        this.activity.listPage = 1;
    }

    @Override
    public void onReset(View v) {
        // Clears the selections only; products reload on the next confirm.
        this.activity.cateNames.clear();
        this.activity.brandId = "";
        this.activity.sortNames.clear();
        this.activity.productTag = "";
    }
}
