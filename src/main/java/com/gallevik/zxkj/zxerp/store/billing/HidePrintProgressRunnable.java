/*
 * Posted to the UI thread by ReceiptPrintThread after a print finishes, and it hides the receipt
 * activity's loading view.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

/**
 * 隐藏打印进度
 */
class HidePrintProgressRunnable implements Runnable {
    final ReceiptPrintThread parent;

    HidePrintProgressRunnable(ReceiptPrintThread parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadingView.setVisibility(View.GONE);
    }
}
