/*
 * Keeps a single selection in MyRadioGroup: when a child button changes, the previously checked
 * button is unchecked and the changed button's id becomes the group's checked id.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.widget.CompoundButton;

class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyRadioGroup group;

    RadioCheckListener(MyRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.group.protectFromCheckedChange) {
            // The flag stays raised while the old button is unchecked. The listener call that this
            // triggers therefore returns at once instead of running this logic again.
            this.group.protectFromCheckedChange = true;
            if (this.group.checkedId != -1) {
                this.group.setCheckedStateForView(this.group.checkedId, false);
            }

            this.group.protectFromCheckedChange = false;
            int id = buttonView.getId();
            this.group.setCheckedId(id);
        }
    }
}
