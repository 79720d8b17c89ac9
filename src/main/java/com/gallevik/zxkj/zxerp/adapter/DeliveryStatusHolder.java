/*
 * Holds one row_delivery_status row's views, including the action button, so that
 * DeliveryStatusAdapter can rebind a recycled row from its tag without looking up the children
 * again.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.view.MyListView;

class DeliveryStatusHolder {

    public TextView status;
    public TextView count;
    public TextView purchaseSn;
    public TextView deliveryTime;

    public RelativeLayout row;
    public RelativeLayout actionButton;

    public MyListView extList;

    final DeliveryStatusAdapter adapter;

    DeliveryStatusHolder(DeliveryStatusAdapter adapter) {
        this.adapter = adapter;
    }
}
