/*
 * Handles a tap in CategoryPopupWindow's main category list by rebuilding the sub-list. The tapped
 * category goes in first, followed by every category in allCategories whose parent id equals its
 * id. It then marks the tapped row as selected and moves the sub-list selection back to its first
 * row.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPopupWindow popup;

    CategoryItemClickListener(CategoryPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be CommodityClassifyBean.DataBean, or the cast throws
        // ClassCastException.
        CommodityClassifyBean.DataBean classify = (CommodityClassifyBean.DataBean) parent.getAdapter().getItem(position);

        // 清空当前分类
        if (popup.categoryCache != null) {
            popup.categoryCache.clear();
        }

        // 添加当前父分类
        CommodityClassifyBean.DataBean currentCategory = new CommodityClassifyBean.DataBean();
        currentCategory.setCat_id(classify.getCat_id());
        currentCategory.setCat_name(classify.getCat_name());
        popup.categoryCache.add(currentCategory);

        // 添加子分类
        for (CommodityClassifyBean.DataBean category : popup.allCategories) {
            // equals is called on getParent_id, so every entry in allCategories needs a non-null
            // parent id. For example, a parent with two children gives a sub-list of three rows.
            if (category.getParent_id().equals(classify.getCat_id())) {
                popup.categoryCache.add(category);
            }
        }

        // 更新选中项
        popup.selectedMainIndex = position;

        // 刷新适配器
        popup.mainAdapter.setSelectedPosition(position);
        popup.mainAdapter.notifyDataSetChanged();

        // Row 0 is the copied parent entry.
        popup.selectedSubIndex = 0;
        popup.subAdapter.updateData(popup.categoryCache, popup.selectedSubIndex);
        popup.subAdapter.notifyDataSetChanged();
    }
}
