/*
 * Clickable text span for AgreementDialog: a tap calls the dialog callback's onLinkClick, and the
 * text is drawn in the same fixed colour as the dialog's foreground span.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
    final AgreementDialog dialog;

    LinkSpan(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        dialog.callback.onLinkClick();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the colour is set and super.updateDrawState is not called, so ClickableSpan's
        // default underline is not applied.
        ds.setColor(Color.parseColor("#C89C3C"));
    }
}
