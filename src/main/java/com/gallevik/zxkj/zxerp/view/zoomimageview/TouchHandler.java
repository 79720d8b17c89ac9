/*
 * Abstract touch handler with a factory that picks the richest handler the running API level
 * supports and attaches the gesture callback to it.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class TouchHandler {
    GestureCallback listener;

    public static TouchHandler create(Context context, GestureCallback listener) {
        TouchHandler handler;
        //判断android系统的版本，不同版本用不同TouchHandler
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
        {
            handler = new SingleTouchHandler(context);
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
        {
            handler = new MultiTouchHandler(context);
        }
        else
        {
            handler = new ScaleTouchHandler(context);
        }
        // The listener is assigned after construction, so it is still null inside the handler
        // constructors. For example, API 7 gets a MultiTouchHandler, with drag but no scale
        // detection.
        handler.listener = listener;
        return handler;
    }

    /**
     * 判断当前是否处于缩放手势中。
     */
    public abstract boolean isInProgress();

    public abstract boolean onTouchEvent(MotionEvent ev);
}
