/*
 * Closes the two-choice popup first and then passes the tapped view to the listener's first-option
 * callback.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class FirstOptionClickListener implements View.OnClickListener {
    final TwoChoicePopup dialog;

    FirstOptionClickListener(TwoChoicePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.popupWindow.dismiss();
        dialog.listener.onFirstOption(v);
    }
}
