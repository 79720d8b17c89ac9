/*
 * Keyboard action handler for WarehousingScanLocateActivity. On the Done action it returns the
 * typed text to the caller as "scanCode" with RESULT_OK and finishes. Any other action returns
 * false and is left to default handling.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class WarehousingLocateEditorListener implements TextView.OnEditorActionListener {

    final WarehousingScanLocateActivity activity;

    WarehousingLocateEditorListener(WarehousingScanLocateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String input = activity.locateInput.getText().toString();
            Intent data = new Intent();
            data.putExtra("scanCode", input);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            // Returning true marks Done as consumed, so the default editor action does not also
            // run.
            return true;
        }
        return false;
    }
}
