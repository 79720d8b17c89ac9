/*
 * Confirm handler for the update dialog. It ignores which button was pressed and delegates
 * entirely to showDownloadProgress on ManagementActivity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

// 确定下载
class ManagementConfirmListener implements DialogInterface.OnClickListener {
    final ManagementActivity activity;

    ManagementConfirmListener(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.showDownloadProgress();

    }
}
