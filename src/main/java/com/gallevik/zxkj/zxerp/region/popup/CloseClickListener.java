/*
 * Clears the input's focus and dismisses the quantity popup without passing the text on.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final QuantityPopup owner;

    CloseClickListener(QuantityPopup owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.input.clearFocus();
        owner.popup.dismiss();
    }
}
