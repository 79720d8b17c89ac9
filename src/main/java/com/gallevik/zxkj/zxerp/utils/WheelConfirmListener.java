/*
 * Confirm handler for the wheel popup: closes the popup, then reports the clicked view and the
 * wheel's current index to the caller's listener.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.view.View;
import android.widget.PopupWindow;

import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;

final class WheelConfirmListener implements View.OnClickListener {
    final PopupWindow popupWindow;
    final OnWheelItemSelectedListener onItemSelectedListener;
    final WheelView wheelView;

    WheelConfirmListener(PopupWindow popupWindow, OnWheelItemSelectedListener onItemSelectedListener, WheelView wheelView) {
        this.popupWindow = popupWindow;
        this.onItemSelectedListener = onItemSelectedListener;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // The view passed on is the clicked confirm text, not the wheel.
        onItemSelectedListener.onItemSelected(v, wheelView.getCurrentItem());
    }
}
