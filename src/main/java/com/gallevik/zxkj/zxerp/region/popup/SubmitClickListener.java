/*
 * Clears focus, reports the held text to the listener, then closes the popup.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final QuantityPopup owner;

    SubmitClickListener(QuantityPopup owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.input.clearFocus();
        // listener must be set by setListener before this tap.
        owner.listener.onTextConfirmed(owner.currentText);
        owner.popup.dismiss();
    }
}
