package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.gallevik.zxkj.zxerp.cart.BrandFilterCallback;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

class TagFilterListener implements BrandFilterCallback {
    final ProductSelectActivity activity;

    TagFilterListener(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onBrandTagSelected(FlowTagLayout paramFlowTagLayout, List<Integer> paramList, int paramInt, boolean paramBoolean) {
        CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean localDataBean = (CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean) paramFlowTagLayout.getAdapter().getItem(paramInt);
        String str = localDataBean.getBrand_id();
        if (paramBoolean) {
            if (!this.activity.cateNames.contains(str)) {
                this.activity.cateNames.add(str);
            }
        } else if (this.activity.cateNames.contains(str)) {
            this.activity.cateNames.remove(str);
        }
        this.activity.brandId = StringUtils.join(this.activity.cateNames.toArray(), "");
        this.activity.listPage = 1;
    }

    @Override
    public void onConfirm(View paramView) {
        this.activity.productList.clear();
        this.activity.loadProducts("" + this.activity.currentPage);
    }

    @Override
    public void onProductTagSelected(FlowTagLayout paramFlowTagLayout, List<Integer> paramList, int paramInt, boolean paramBoolean) {
        CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX localDataBeanX = (CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX) paramFlowTagLayout.getAdapter().getItem(paramInt);
        String str = localDataBeanX.getTag_id();
        if (paramBoolean) {
            if (!this.activity.sortNames.contains(str)) {
                this.activity.sortNames.add(str);
            }
        } else if (this.activity.sortNames.contains(str)) {
            this.activity.sortNames.remove(str);
        }
        this.activity.productTag = StringUtils.join(this.activity.sortNames.toArray(), "");
        this.activity.listPage = 1;
    }

    @Override
    public void onReset(View paramView) {
        this.activity.cateNames.clear();
        this.activity.brandId = "";
    }
}
