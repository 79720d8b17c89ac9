/*
 * Quantity popup built on EditPopup with a numeric field. show fills the field with the current
 * quantity, and confirm forwards the field text to the OnQuantityConfirmListener, if one has been
 * set. Nothing in this class dismisses the popup.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.text.InputType;
import android.view.View;

/**
 * 修改商品数量的弹窗；确认后由监听关闭。panelView 是扫描界面的另一块面板，不用。
 */
public class QuantityPopupWindow extends EditPopup {
    private OnQuantityConfirmListener confirmListener;

    public QuantityPopupWindow(Activity activity, View anchorView, View panelView) {
        super(activity, anchorView, "修改数量", InputType.TYPE_CLASS_NUMBER);
    }

    public void setConfirmListener(OnQuantityConfirmListener listener) {
        this.confirmListener = listener;
    }

    // 以当前数量显示
    public void show(String quantity) {
        showWithText(quantity);
    }

    @Override
    void onConfirm(String text) {
        // With no listener set, confirm does nothing here.
        if (confirmListener != null) {
            confirmListener.onConfirm(text);
        }
    }
}
