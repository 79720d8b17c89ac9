/*
 * Dialog button handler that clears the saved keywords of the search screen through
 * IndexSearchActivity.clearKeywords when it is clicked.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class IndexSearchConfirmListener implements DialogInterface.OnClickListener {

    final IndexSearchActivity activity;

    IndexSearchConfirmListener(IndexSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearKeywords();
    }
}
