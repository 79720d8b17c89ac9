/*
 * Dialog button handler on the return search screen that cancels its dialog and does nothing more.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class ReturnCancelListener implements DialogInterface.OnClickListener {
    final SearchReturnMgActivity activity;

    ReturnCancelListener(SearchReturnMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
