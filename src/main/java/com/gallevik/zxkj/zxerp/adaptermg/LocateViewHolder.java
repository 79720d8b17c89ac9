/*
 * Caches a location row's name and count views so WarehouseLocateAdapter can reuse rows it has
 * already inflated.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

class LocateViewHolder {
    public TextView nameView;
    public TextView countView;
    final WarehouseLocateAdapter adapter;

    LocateViewHolder(WarehouseLocateAdapter adapter) {
        this.adapter = adapter;
    }
}
