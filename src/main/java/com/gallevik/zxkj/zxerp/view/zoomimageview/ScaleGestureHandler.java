/*
 * Forwards drag and scale gestures to ScaleView unchanged. For flings, the start point is dropped
 * and the velocities are truncated to int.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

/**
 * 把拖拽、滑动、缩放手势交给 ScaleView
 */
class ScaleGestureHandler implements GestureCallback {
    final ScaleView view;

    ScaleGestureHandler(ScaleView view) {
        this.view = view;
    }

    @Override
    public void onDrag(float dx, float dy) {
        view.dragBy(dx, dy);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        view.fling((int) velocityX, (int) velocityY);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        view.scaleBy(scaleFactor, focusX, focusY);
    }
}
