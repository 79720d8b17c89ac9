/*
 * Holds the four child views of one message row, so MerchantMessageAdapter can rebind recycled
 * rows without repeating findViewById. The adapter fills these fields right after it inflates a
 * row.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MerchantMessageViewHolder {
    public TextView timeView;
    public TextView titleView;
    public TextView typeView;
    public ImageView unreadDot;
    final MessageListDetailTwoActivity activity;

    MerchantMessageViewHolder(MessageListDetailTwoActivity messageListDetailTwoActivity) {
        this.activity = messageListDetailTwoActivity;
    }
}
