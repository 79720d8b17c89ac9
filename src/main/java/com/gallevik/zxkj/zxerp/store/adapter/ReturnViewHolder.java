/*
 * Holds the return number, creation time, return status and shelf status TextViews of a
 * ReturnAdapter row.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

/**
 * 退货入账
 */
class ReturnViewHolder {
    final ReturnAdapter adapter;

    public TextView returnSnText;
    public TextView createdAtText;
    public TextView returnStatusText;
    public TextView shelfStatusText;

    ReturnViewHolder(ReturnAdapter adapter) {
        this.adapter = adapter;
    }
}
