/*
 * Holds the child views of one row_delivery_2 row so that DeliveryAdapter2 can rebind a recycled
 * row from its tag without repeating the findViewById calls.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.view.MyListView;

class DeliveryHolder {

    public TextView status;
    public TextView count;
    public TextView purchaseSn;
    public TextView deliveryTime;

    public RelativeLayout row;

    public MyListView extList;

    final DeliveryAdapter2 adapter;

    DeliveryHolder(DeliveryAdapter2 adapter) {
        this.adapter = adapter;
    }
}
