/*
 * Dialog button handler in MainActivity that starts the APK download through activity.downloadApk,
 * whatever button index is passed.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class MainConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadApk();
    }
}
