/*
 * Confirm-button handler for AgreementDialog: it closes the dialog first and then reports the
 * confirm to the dialog's callback.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class AgreementConfirmListener implements View.OnClickListener {
    final AgreementDialog dialog;

    AgreementConfirmListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.callback.onConfirm();
    }
}
