/*
 * Caches the four child views of one offline account row so OfflineAccountAdapter can refill
 * recycled rows without looking them up again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.RadioButton;
import android.widget.TextView;

 class OfflineAccountViewHolder {
    final PayOrderOffLineActivity activity;

    OfflineAccountViewHolder(PayOrderOffLineActivity activity) {
        this.activity = activity;
    }
    public TextView bankNameView, cardHolderView, cardNoView;
    public RadioButton radioButton;
}
