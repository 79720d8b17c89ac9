/*
 * Runs on the UI thread after a print error, showing a long toast that asks to check the device
 * and hiding the loading view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

class PrintFailTask implements Runnable {//打印

    final PrintTask task;

    PrintFailTask(PrintTask task){
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "打印异常，请检查设备", Toast.LENGTH_LONG).show();
        task.activity.loadingView.setVisibility(View.GONE);
    }
}
