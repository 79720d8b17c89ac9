/*
 * Holds the four child views of one item_app_msg row, set once by ForeMessageAdapter at inflation
 * and reused on every rebind.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Viewholder
 */
class ForeViewHolder {

    public TextView typeText;
    public TextView timeText;
    public TextView titleText;
    public ImageView unreadDot;
    final MessageListDetailForeActivity activity;

    ForeViewHolder(MessageListDetailForeActivity activity) {
        this.activity = activity;
    }
}
