/*
 * Opens the soft keyboard for the activity's barcode field when the timer fires.
 */
package com.gallevik.zxkj.zxerp.store.stock;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final CheckingStockActivity activity;

    ShowKeyboardTask(CheckingStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.barcodeEdit, 0);

    }
}
