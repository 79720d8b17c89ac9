/*
 * Maps GestureDetector tap events to ScaleView actions.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 单击回调点击位置，双击放大或还原，长按交给长按监听
 */
class ScaleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ScaleView view;

    ScaleTapListener(ScaleView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        view.onTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        view.toggleZoom(e.getX(), e.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Runs the view's standard long-click handling, which calls any listener set with
        // setOnLongClickListener.
        view.performLongClick();
    }
}
