/*
 * Passes each pinch step's scale factor and focus point to the GestureCallback held in the
 * handler's listener field.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.view.ScaleGestureDetector;

/**
 * 把 ScaleGestureDetector 的缩放交给 TouchHandler 的 GestureCallback
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleTouchHandler handler;

    ScaleListener(ScaleTouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // 忽略无效的缩放值
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            // Returning false makes the detector keep accumulating from the last accepted event,
            // so the next valid factor covers the skipped step.
            return false;
        }
        handler.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Accepting the start is needed for the detector to deliver onScale at all.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
