/*
 * Adds pinch-zoom detection on top of the multi-finger drag handling. Every event goes first to a
 * ScaleGestureDetector built with a ScaleListener bound to this handler, and then to the parent
 * for drag and fling. isInProgress reports the detector's state.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 第三个TouchHandler，专注于处理缩放
 * 使用ScaleGestureDetector来增加对缩放操作的操作
 */
@TargetApi(Build.VERSION_CODES.FROYO)
class ScaleTouchHandler extends MultiTouchHandler {
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private final ScaleGestureDetector scaleDetector;

    public ScaleTouchHandler(Context context) {
        super(context);
        this.scaleListener = new ScaleListener(this);   // 缩放回调方法。
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    // 是否正在进行缩放手势
    @Override
    public boolean isInProgress() {
        return this.scaleDetector.isInProgress();  // 返回当前的的手势是否是缩放手势事件，true: 是，false: 不是。
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 先交给ScaleGestureDetector处理
        this.scaleDetector.onTouchEvent(event);

        // The event still reaches the drag handling while a scale gesture is running.
        return super.onTouchEvent(event);
    }

}
