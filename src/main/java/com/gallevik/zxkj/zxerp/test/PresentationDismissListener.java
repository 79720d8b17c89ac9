/*
 * Clears the activity's presentation field when that same presentation is dismissed, so the
 * activity does not keep a dead dialog.
 */
package com.gallevik.zxkj.zxerp.test;

import android.content.DialogInterface;

class PresentationDismissListener implements DialogInterface.OnDismissListener {
    PresentationDismissListener(BossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Identity check: a dismissal of any other dialog leaves the field unchanged.
        if (dialog == activity.presentation) {
            activity.presentation = null;
        }
    }
    final BossActivity activity;
}
