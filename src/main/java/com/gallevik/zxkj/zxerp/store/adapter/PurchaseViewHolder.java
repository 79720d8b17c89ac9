/*
 * Holds the number, creation time and status TextViews of a purchase row for PurchaseAdapter.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

/**
 * 进货入账
 */
class PurchaseViewHolder {
    final PurchaseAdapter adapter;

    public TextView purchaseSnText;
    public TextView createdAtText;
    public TextView statusNameText;

    PurchaseViewHolder(PurchaseAdapter adapter) {
        this.adapter = adapter;
    }
}
