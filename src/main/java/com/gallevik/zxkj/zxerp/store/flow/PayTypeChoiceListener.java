/*
 * Applies a confirmed payment-type choice: it shows the selected name and looks up its id in
 * filterParams. PayTypeCallback filled that map from the same list of names, so each name the
 * picker offers has an id.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class PayTypeChoiceListener implements WheelPickerCallback {
    final WheelPickerPopup dialog;
    final PayTypeCallback callback;

    PayTypeChoiceListener(PayTypeCallback callback, WheelPickerPopup dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View view) {
        String chosen = this.dialog.getSelectedItem();
        this.callback.activity.payTypeText.setText(chosen);
        this.callback.activity.payTypeId = this.callback.activity.filterParams.get(chosen);
    }
}
