/*
 * Holds the six TextViews of a recharge row; statusNameText's own tag carries its original colours
 * for RechargeAdapter2.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class RechargeViewHolder {
    final RechargeAdapter2 adapter;
    public TextView orderSnText;
    public TextView moneyText;
    public TextView payTypeNameText;
    public TextView statusNameText;
    public TextView createdAtText;
    public TextView actionView;
    RechargeViewHolder(RechargeAdapter2 adapter) {
        this.adapter = adapter;
    }
}
