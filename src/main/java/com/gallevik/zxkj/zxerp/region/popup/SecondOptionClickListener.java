/*
 * Closes the two-choice popup first and then passes the tapped view to the listener's
 * second-option callback.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final TwoChoicePopup dialog;

    SecondOptionClickListener(TwoChoicePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.popupWindow.dismiss();
        dialog.listener.onSecondOption(v);
    }
}
