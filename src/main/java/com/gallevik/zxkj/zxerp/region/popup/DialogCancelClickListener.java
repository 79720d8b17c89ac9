/*
 * Closes the two-choice popup when its cancel button is tapped, calling neither option callback.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final TwoChoicePopup dialog;

    DialogCancelClickListener(TwoChoicePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.popupWindow.dismiss();
    }
}
