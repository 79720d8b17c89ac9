/*
 * Posted to the UI thread by ReceiptPrintThread when printing throws an IOException. It shows a
 * long toast asking the user to check the device and hides the loading view.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.Toast;

/**
 * 打印异常
 */
class PrintErrorRunnable implements Runnable {
    final ReceiptPrintThread parent;

    PrintErrorRunnable(ReceiptPrintThread parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity, "打印异常，请检查设备", Toast.LENGTH_LONG).show();
        parent.activity.loadingView.setVisibility(View.GONE);
    }
}
