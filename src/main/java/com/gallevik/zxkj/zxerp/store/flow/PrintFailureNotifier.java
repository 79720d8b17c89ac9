/*
 * Runs on the UI thread after a print IOException. It shows a long toast asking the user to check
 * the printer device and hides the loading view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

class PrintFailureNotifier implements Runnable {
    final ReturnPrintTask task;

    PrintFailureNotifier(ReturnPrintTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.activity, "打印异常，请检查设备", Toast.LENGTH_LONG).show();
        this.task.activity.loadingView.setVisibility(View.GONE);
    }
}
