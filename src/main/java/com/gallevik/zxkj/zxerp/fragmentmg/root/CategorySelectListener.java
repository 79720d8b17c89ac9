/*
 * Handles a tap in the category list by storing the tapped category's id on the goods fragment and
 * starting a fresh goods query for it. It also moves the adapter's highlight to the tapped row.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyImageAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;

class CategorySelectListener implements com.gallevik.zxkj.zxerp.cart.CategorySelectListener {
    final GoodsFragment fragment;

    CategorySelectListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public void onCategorySelected(AdapterView<?> parent, int position,
                                   CommodityClassifyImageAdapter adapter) {
        // The bean is read from the list's own adapter at the tapped position. The adapter passed
        // in is used only for the highlight.
        CommodityClassifyBean.DataBean item = (CommodityClassifyBean.DataBean)parent.getAdapter()
                .getItem(position);
        this.fragment.categoryId = item.getCat_id();
        this.fragment.goodsList.clear();
        this.fragment.loadGoods("" + this.fragment.pageNumber);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // Resetting pageCount to 1 means the next pull-up, which increments before loading, asks
        // for page 2.
        this.fragment.pageCount = 1;
    }
}
