/*
 * Cancel-button handler for AgreementDialog: it closes the dialog first and then reports the
 * cancel to the dialog's callback.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class AgreementCancelListener implements View.OnClickListener {
    final AgreementDialog dialog;

    AgreementCancelListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.callback.onCancel();
    }
}
