package com.gallevik.zxkj.zxerp.activity;

import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyImageAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.gallevik.zxkj.zxerp.cart.CategorySelectListener;

class ClassifySelectHandler implements CategorySelectListener {
    final ProductSelectActivity activity;

    ClassifySelectHandler(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onCategorySelected(AdapterView<?> paramAdapterView, int paramInt, CommodityClassifyImageAdapter paramCommodityClassifyImageAdapter) {
        CommodityClassifyBean.DataBean localDataBean = (CommodityClassifyBean.DataBean) paramAdapterView.getAdapter().getItem(paramInt);
        this.activity.catId = localDataBean.getCat_id();
        this.activity.productList.clear();
        this.activity.loadProducts("" + this.activity.currentPage);
        paramCommodityClassifyImageAdapter.setSelectedPosition(paramInt);
        paramCommodityClassifyImageAdapter.notifyDataSetChanged();
        this.activity.listPage = 1;
    }
}
