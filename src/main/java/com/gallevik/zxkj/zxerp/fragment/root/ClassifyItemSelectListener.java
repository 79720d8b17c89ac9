package com.gallevik.zxkj.zxerp.fragment.root;

import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyImageAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.gallevik.zxkj.zxerp.cart.CategorySelectListener;

class ClassifyItemSelectListener implements CategorySelectListener {
    final FragmentCommodity fragment;

    ClassifyItemSelectListener(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(AdapterView<?> adapterview, int i, CommodityClassifyImageAdapter commodityclassifyadapter) {
        CommodityClassifyBean.DataBean databean = (CommodityClassifyBean.DataBean) adapterview.getAdapter().getItem(i);
        fragment.categoryId = databean.getCat_id();
        fragment.commodities.clear();
        fragment.loadProducts("" + fragment.currentPage);
        commodityclassifyadapter.setSelectedPosition(i);
        commodityclassifyadapter.notifyDataSetChanged();
        fragment.initialPage = 1;
    }
}
