/*
 * Forwards a confirm click to the listener from setListener, which must be set before the tap; the
 * popup stays open.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final MultiSelectPopup owner;

    ConfirmClickListener(MultiSelectPopup owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.listener.onSelect(view);
    }
}
