/*
 * Caches the two TextViews of an inventory row for InventoryAdapter, kept in the row's tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class InventoryViewHolder {
    final InventoryAdapter adapter;
    public TextView checkSnText;
    public TextView createdAtText;

    InventoryViewHolder(InventoryAdapter adapter) {
        this.adapter = adapter;
    }
}
