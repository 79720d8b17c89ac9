/*
 * Caches the three text views of one switch-user row so that recycled rows skip findViewById.
 * owner points back to the adapter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

class SwitchUserHolder {
    public TextView companyNameView;
    public TextView accountView;
    public TextView customerNameView;

    final SwitchUserAdapter owner;

    SwitchUserHolder(SwitchUserAdapter owner) {
        this.owner = owner;
    }

}
