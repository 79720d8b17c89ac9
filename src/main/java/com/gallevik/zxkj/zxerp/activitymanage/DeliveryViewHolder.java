/*
 * Holds the looked-up views of one delivery row so DeliveryAdapter can rebind a recycled row
 * without searching the layout again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.RelativeLayout;
import android.widget.TextView;

class DeliveryViewHolder {
    public TextView statusView;
    public TextView detailCountView;
    public TextView purchaseSnView;
    public TextView expectQtyView;
    public TextView actualQtyView;
    public RelativeLayout itemLayout;

    final DeliveryAdapter adapter;

    DeliveryViewHolder(DeliveryAdapter adapter) {
        this.adapter  = adapter;
    }
}
