/*
 * Dialog button handler that only cancels the dialog it is attached to; nothing on the activity
 * changes when it fires.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.DialogInterface;

//取消按钮
class CancelDialogListener implements DialogInterface.OnClickListener {
    final FlowMemberBalanceTwoActivity activity;

    CancelDialogListener(FlowMemberBalanceTwoActivity flowMemberBalanceTwoActivity) {
        activity = flowMemberBalanceTwoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
