/*
 * Dialog button handler that cancels the dialog and then sets the static flag AppConfig.enabled to
 * false.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

import com.gallevik.zxkj.zxerp.global.AppConfig;

class MainExitDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AppConfig.enabled = false;
    }
}
