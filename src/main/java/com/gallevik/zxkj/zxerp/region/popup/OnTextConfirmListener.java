/*
 * Receives the popup's held text when its confirm button is pressed.
 */
package com.gallevik.zxkj.zxerp.region.popup;

public interface OnTextConfirmListener {
    void onTextConfirmed(String text);
}
