/*
 * Dialog button handler on the search screen that only cancels the dialog and leaves the saved
 * keywords as they are.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class IndexSearchCancelListener implements DialogInterface.OnClickListener {

    final IndexSearchActivity activity;

    IndexSearchCancelListener(IndexSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
