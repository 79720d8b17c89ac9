/*
 * Caches the six views of one inventory-detail row, filled once by InventoryDetailAdapter.getView
 * and kept in the row's tag for reuse when the row is recycled.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InventoryDetailViewHolder {
    final InventoryDetailAdapter adapter;
    public ImageView picture;
    public TextView productNameText;
    public TextView skuText;
    public TextView locateText;
    public TextView expectQtyText;
    public TextView actualQtyText;

    InventoryDetailViewHolder(InventoryDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
