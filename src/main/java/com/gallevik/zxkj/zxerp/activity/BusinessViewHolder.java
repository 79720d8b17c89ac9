/*
 * Caches the four child views of one item_app_msg row; BusinessMessageAdapter fills it once when
 * it inflates the row and reuses it on every rebind.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 业务消息的ViewHolder
 */
class BusinessViewHolder {

    public TextView typeText;
    public TextView timeText;
    public TextView titleText;
    public ImageView unreadDot;
    final MessageListDetailOneActivity activity;

    BusinessViewHolder(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }
}
