/*
 * Events an AgreementDialog raises for its confirm button, its cancel button and its inline link.
 */
package com.gallevik.zxkj.zxerp.cart;

public interface AgreementCallback {
    public void onConfirm();
    public void onCancel();
    public void onLinkClick();
}
