/*
 * Manual code-entry popup built on EditPopup with a text field. show opens it with an empty field,
 * and confirm closes the popup before passing the typed code to the OnTextInputListener.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.text.InputType;
import android.view.View;

/**
 * 手动输入条码的弹窗；确认后关闭并回调输入的编码。panelView 是扫描界面的另一块面板，不用。
 */
public class TextInputPopup extends EditPopup {
    private OnTextInputListener confirmListener;

    public TextInputPopup(Activity activity, View anchorView, View panelView) {
        super(activity, anchorView, "手动输入编码", InputType.TYPE_CLASS_TEXT);
    }

    public void setConfirmListener(OnTextInputListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        showWithText("");
    }

    @Override
    void onConfirm(String text) {
        // Dismissing first closes the popup even when no listener is set, unlike the batch and
        // quantity popups, which leave closing to their listeners.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(text);
        }
    }
}
