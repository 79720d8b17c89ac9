/*
 * Batch-number popup built on EditPopup with a plain text field. show opens it with an empty
 * field, and on confirm the typed text is passed to the OnInputConfirmListener, if one has been
 * set.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.text.InputType;
import android.view.View;

/**
 * 输入商品批次号的弹窗；确认后由监听关闭。panelView 是扫描界面的另一块面板，不用。
 */
public class InputPopupWindow extends EditPopup {
    private OnInputConfirmListener confirmListener;

    public InputPopupWindow(Activity activity, View anchorView, View panelView) {
        super(activity, anchorView, "输入批次号", InputType.TYPE_CLASS_TEXT);
    }

    public void setConfirmListener(OnInputConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        showWithText("");
    }

    @Override
    void onConfirm(String text) {
        // With no listener set, confirm does nothing in this class.
        if (confirmListener != null) {
            confirmListener.onConfirm(text);
        }
    }
}
