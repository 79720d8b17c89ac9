/*
 * Dismisses the multi-select popup without calling its selection listener. Checkbox changes stay
 * in the shared lists.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final MultiSelectPopup owner;

    CancelClickListener(MultiSelectPopup owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.popup.dismiss();
    }
}
