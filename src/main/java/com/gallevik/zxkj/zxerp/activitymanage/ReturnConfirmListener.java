/*
 * Dialog button handler that runs the return search screen's clearHistory when pressed, leaving
 * dismissal to the dialog.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class ReturnConfirmListener implements DialogInterface.OnClickListener {
    final SearchReturnMgActivity activity;

    ReturnConfirmListener(SearchReturnMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearHistory();
    }
}
