/*
 * Handles a tap on a sort option. It stores the index in SortPopup so the next show pre-selects
 * it, reports the tap to the callback, marks the row in the adapter, then dismisses the popup.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adapter.TextChoiceAdapter;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final SortPopup popup;
    final TextChoiceAdapter adapter;

    SortItemClickListener(SortPopup popup, TextChoiceAdapter adapter) {
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 处理选中逻辑
        popup.selectedIndex = position;
        // The callback runs while the popup is still showing, before the dismissal below.
        popup.callback.onSortSelected(parent, view, position, id);
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        popup.popupWindow.dismiss();
    }
}
