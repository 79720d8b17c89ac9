/*
 * Holds the five views of one offline account row so OfflineAccountAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.RadioButton;
import android.widget.TextView;

class OfflineAccountViewHolder
{
    public TextView bankName;
    public TextView cardHolder;
    public TextView cardNo;
    public TextView remark;
    public RadioButton radioButton;
    final RechargeUnderLineActivity activity;
    
    OfflineAccountViewHolder(RechargeUnderLineActivity activity) {
        this.activity = activity;
    }
}
