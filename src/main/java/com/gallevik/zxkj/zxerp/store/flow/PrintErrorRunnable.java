/*
 * UI-thread task posted when receipt printing throws an IOException. It shows a long toast asking
 * the user to check the device, then hides the loading view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

class PrintErrorRunnable implements Runnable {
    private final PrintReceiptThread printThread;

    PrintErrorRunnable(PrintReceiptThread printThread) {
        this.printThread = printThread;
    }

    @Override
    public void run() {
        Toast.makeText(printThread.activity, "打印异常，请检查设备", Toast.LENGTH_LONG).show();
        printThread.activity.loadingView.setVisibility(View.GONE);
    }
}// PrintErrorRunnable
