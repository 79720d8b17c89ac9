/*
 * Handles a category tap in the category window by storing the chosen category id and clearing the
 * product list. It then requests products, highlights the tapped cell and resets listPage to 1 so
 * that later paging starts over.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyImageAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.gallevik.zxkj.zxerp.cart.CategorySelectListener;

class ClassifySelectHandler implements CategorySelectListener {
    final ProductSelectActivity activity;

    ClassifySelectHandler(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(AdapterView<?> parent, int position, CommodityClassifyImageAdapter adapter) {
        CommodityClassifyBean.DataBean category = (CommodityClassifyBean.DataBean) parent.getAdapter().getItem(position);
        this.activity.catId = category.getCat_id();
        this.activity.productList.clear();
        // The request uses currentPage, not listPage, and it is sent before listPage is reset.
        this.activity.loadProducts("" + this.activity.currentPage);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        this.activity.listPage = 1;
    }
}
