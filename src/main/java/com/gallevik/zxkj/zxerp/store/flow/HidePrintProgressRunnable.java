/*
 * Hides the return-print activity's loading view. ReturnPrintTask posts it to the UI thread after
 * a print finishes without error.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

class HidePrintProgressRunnable implements Runnable {
    final ReturnPrintTask task;

    HidePrintProgressRunnable(ReturnPrintTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.loadingView.setVisibility(View.GONE);
    }
}
