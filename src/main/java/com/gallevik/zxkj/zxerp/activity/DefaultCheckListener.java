/*
 * Mirrors the default-address checkbox into EditAddressActivity.isDef as the string "1" when
 * checked and "0" when unchecked.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.CompoundButton;

class DefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditAddressActivity activity;

    DefaultCheckListener(EditAddressActivity editAddressActivity) {
        this.activity = editAddressActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.activity.isDef = "1";
        } else {
            this.activity.isDef = "0";
        }
    }
}
