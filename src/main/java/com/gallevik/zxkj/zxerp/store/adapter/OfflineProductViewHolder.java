/*
 * Holds the six TextViews of an offline product row, set up by OfflineProductAdapter and kept in
 * the row's tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class OfflineProductViewHolder {
    final OfflineProductAdapter adapter;

    TextView nameText;
    TextView skuText;
    TextView numText;
    TextView priceText;
    TextView vipPriceText;
    TextView priceCountText;

    OfflineProductViewHolder(OfflineProductAdapter adapter) {
        this.adapter = adapter;
    }
}
