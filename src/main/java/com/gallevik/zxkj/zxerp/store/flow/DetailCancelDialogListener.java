/*
 * Dialog button listener that only cancels the dialog it was clicked in, so the order itself is
 * left as it was.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.DialogInterface;

class DetailCancelDialogListener implements DialogInterface.OnClickListener {

    final FlowDetailActivity activity;

    DetailCancelDialogListener(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
