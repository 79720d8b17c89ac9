/*
 * A plain container with no behavior; OrderListAdapter sets each view. The three button views and
 * their buttonLayout are separate fields, so the container and each button can be shown or hidden
 * independently.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the row views that OrderListAdapter binds.
 */
class OrderViewHolder {
    ImageView productImage;
    TextView nameView;
    TextView orderSnView;
    TextView statusView;
    TextView customerView;
    TextView amountView;
    TextView payTypeView;
    TextView extraView;
    TextView orderTimeView;
    TextView detailButton;
    TextView payButton;
    TextView deliveryButton;
    RelativeLayout buttonLayout;

    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
