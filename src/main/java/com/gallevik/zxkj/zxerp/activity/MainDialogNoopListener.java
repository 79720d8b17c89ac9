/*
 * Dialog button handler for MainActivity whose click does nothing; it holds the activity but never
 * uses it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class MainDialogNoopListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainDialogNoopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
