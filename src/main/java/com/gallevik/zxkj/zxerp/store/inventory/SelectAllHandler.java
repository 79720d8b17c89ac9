/*
 * Called through the ViewCallback that StoreStockCallback gives the adapter, it re-checks every
 * scanned row and shows either the select-all button or the deselect-all button.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.store.adapter.ViewCallback;

/**
 * 设置全选/取消全选按钮状态
 */
class SelectAllHandler implements ViewCallback {
    final StoreStockCallback callback;

    SelectAllHandler(StoreStockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewClick(View view) {
        // Starts true and drops to false at the first unselected row; an empty list leaves it
        // true, so deselect-all is shown.
        boolean selected = true;
        for (ListBean item : callback.activity.scannedItems) {
            if (!item.isSelect()) {
                selected = false;
                break;
            }
        }
        if (selected) {
            callback.activity.selectAllButton.setVisibility(View.GONE);
            callback.activity.deselectAllButton.setVisibility(View.VISIBLE);
        } else {
            callback.activity.selectAllButton.setVisibility(View.VISIBLE);
            callback.activity.deselectAllButton.setVisibility(View.GONE);
        }
    }
}
