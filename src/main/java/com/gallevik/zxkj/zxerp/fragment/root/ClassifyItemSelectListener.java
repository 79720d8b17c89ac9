/*
 * Reacts to a category pick by switching the fragment to that category and restarting its product
 * list.
 */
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
    public void onCategorySelected(AdapterView<?> parent, int position, CommodityClassifyImageAdapter adapter) {
        CommodityClassifyBean.DataBean category = (CommodityClassifyBean.DataBean) parent.getAdapter().getItem(position);
        fragment.categoryId = category.getCat_id();
        // Clearing first makes the following load replace the old category's items, since
        // CommodityListCallback appends to this list.
        fragment.commodities.clear();
        fragment.loadProducts("" + fragment.currentPage);
        // The adapter stores the picked position and redraws, so the highlight moves to it.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        fragment.initialPage = 1;
    }
}
