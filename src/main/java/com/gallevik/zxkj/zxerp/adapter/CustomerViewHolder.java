/*
 * Holds one customer row's three text views, so recycled rows skip findViewById.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

class CustomerViewHolder {
    public TextView nameView;
    public TextView userView;
    public TextView mobileView;
    final CustomerAdapter adapter;

    CustomerViewHolder(CustomerAdapter adapter) {
        this.adapter = adapter;
    }
}
