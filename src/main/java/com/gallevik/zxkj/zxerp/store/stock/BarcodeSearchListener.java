/*
 * Starts a stock query when the search key is pressed on the barcode field, passing both the
 * product code and barcode texts to the activity.
 */
package com.gallevik.zxkj.zxerp.store.stock;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class BarcodeSearchListener implements TextView.OnEditorActionListener {

    final CheckingStockActivity activity;

    BarcodeSearchListener(CheckingStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String barcodeTxt = activity.barcodeEdit.getText().toString();
            String productCodeTxt = activity.productCodeEdit.getText().toString();
            // StockQueryCallback appends to skuList, so it is emptied before each query.
            activity.skuList.clear();
            activity.queryStock(productCodeTxt, barcodeTxt);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
