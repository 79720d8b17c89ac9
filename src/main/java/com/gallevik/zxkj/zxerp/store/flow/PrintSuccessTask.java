/*
 * Posted to the UI thread once a receipt has printed through to the paper cut, and it hides the
 * loading view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

class PrintSuccessTask implements Runnable {//打印

    final PrintTask task;

    PrintSuccessTask(PrintTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.loadingView.setVisibility(View.GONE);
    }
}
