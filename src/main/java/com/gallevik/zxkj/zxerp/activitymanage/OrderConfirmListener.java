/*
 * Dialog button handler that runs the order search screen's clearHistory when pressed. Dismissing
 * the dialog is left to the dialog.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderConfirmListener implements DialogInterface.OnClickListener {
    final SearchOrderMgActivity activity;

    OrderConfirmListener(SearchOrderMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 清空记录
        activity.clearHistory();
    }
}
