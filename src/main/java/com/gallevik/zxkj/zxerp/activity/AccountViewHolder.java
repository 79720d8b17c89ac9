/*
 * Holds the widgets of one offline-payment account row, so OfflinePayAccountAdapter can rebind a
 * recycled row without looking its views up again.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.RadioButton;
import android.widget.TextView;

class AccountViewHolder {
    public TextView bankName;
    public TextView cardNo;
    public TextView holderName;
    public RadioButton radioButton;
    public TextView remark;
    final OffLinePayActivity activity;

    AccountViewHolder(OffLinePayActivity activity) {
        this.activity = activity;
    }
}
