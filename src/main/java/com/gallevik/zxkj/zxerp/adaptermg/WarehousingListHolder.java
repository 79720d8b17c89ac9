/*
 * Caches the five text views of a WarehousingListAdapter row, so getView skips view lookups when a
 * row is recycled, and keeps a reference to that adapter.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

class WarehousingListHolder {
    public TextView purchaseSnView;
    public TextView warehouseView;
    public TextView expectQtyView;
    public TextView createdView;
    public TextView statusView;
    final WarehousingListAdapter adapter;

    WarehousingListHolder(WarehousingListAdapter adapter) {
        this.adapter = adapter;
    }
}
