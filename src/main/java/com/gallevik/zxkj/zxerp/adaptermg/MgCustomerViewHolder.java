/*
 * Caches the views of one inflated customer row so MgCustomerAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

class MgCustomerViewHolder {
    final MgCustomerAdapter owner;

    public ImageView avatarView;
    public TextView nameView;
    public TextView usernameView;
    public TextView mobileView;
    public TextView actionView;
    MgCustomerViewHolder(MgCustomerAdapter adapter){
        this.owner = adapter;
    }
}
