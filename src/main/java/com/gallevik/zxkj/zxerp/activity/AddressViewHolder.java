/*
 * Caches one address row's child views so AddressListAdapter looks them up once at inflation and
 * reuses them each time the row is recycled.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder {
    final AddressListAdapter adapter;
    TextView addressView;
    TextView deleteView;
    ImageView defaultIcon;
    TextView editView;
    TextView nameView;
    TextView phoneView;
    ImageView setDefaultView;

    AddressViewHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }
}
