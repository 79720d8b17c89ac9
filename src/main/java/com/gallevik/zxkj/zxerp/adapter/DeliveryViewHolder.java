/*
 * Caches the four views of one delivery row, so DeliveryAdapter can rebind a recycled row without
 * new lookups.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DeliveryViewHolder {
    final DeliveryAdapter adapter;

    DeliveryViewHolder(DeliveryAdapter adapterInstance) {
        adapter = adapterInstance;
    }

    public ImageView image;

    public TextView name;
    public TextView sku;
    public TextView quantity;
}
