/*
 * Runs a barcode lookup when the user presses Done on the barcode input of AddInventoryActivity,
 * first hiding the soft keyboard if it is active.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class BarcodeEditorListener implements TextView.OnEditorActionListener {
    final AddInventoryActivity activity;

    BarcodeEditorListener(AddInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager)
                    textView.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed only when the input method is active, before the search
            // starts.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
            }

            Log.d(activity.logTag, "点击消失软键盘");
            String barcode = activity.barcodeInput.getText().toString();
            // The text goes to searchByBarcode as it is, so an empty field still sends a request.
            activity.searchByBarcode(barcode);
            // Returns true to consume the Done action; every other action returns false and is
            // left to the default handling.
            return true;
        }
        return false;
    }
}
