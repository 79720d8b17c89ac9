/*
 * UI-thread task posted by the print thread after a receipt prints without error; it hides the
 * activity's loading view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

class HideProgressRunnable implements Runnable {
    private final PrintReceiptThread printThread;

    HideProgressRunnable(PrintReceiptThread printThread) {
        this.printThread = printThread;
    }

    public void run() {
        printThread.activity.loadingView.setVisibility(View.GONE);
    }
}// HideProgressRunnable
