/*
 * Extends the single-finger drag handling so that a drag follows one tracked pointer through
 * multi-finger gestures. onTouchEvent updates the tracked pointer id on down, up, cancel and
 * secondary pointer up, converts that id to an index for the current event, and then calls the
 * parent. The parent's getEventX/getEventY calls are overridden here to read that index. When the
 * tracked finger lifts while another stays down, tracking passes to the remaining finger and
 * lastX/lastY move to it, so the next move delta starts from there.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * 即SingleTouchHandler类之后的一个触摸操作管理类。
 * 它的处理逻辑在SingleTouchHandler基础上加入对多点触摸的处理。例如在处理拖拽事件时，对指定手指产生的事件进行过滤。
 * <p/>
 * Touch event handler that uses multi-pointer features to support multiple
 * fingers for dragging rather than simply the first finger.
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
class MultiTouchHandler extends SingleTouchHandler {
    // 多手势操作类，需要记录下最后事件触发的 pointerId 和 pointerIndex (参数索引)
    private int activePointerId = -1;
    /**
     * Index of the tracked pointer in the latest event. It is recomputed on every event before the
     * parent reads coordinates, because indexes can shift when fingers are added or removed.
     */
    private int activePointerIndex = 0;

    public MultiTouchHandler(Context context) {
        super(context);
    }

    /**
     * Same as {@link SingleTouchHandler} with added handling for multiple
     * fingers. After one finger is released, we keep tracking the other
     * finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0); // 获取某一手指的ID（0，1，2，3.........）
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // -1 means no finger is tracked; the index lookup after the switch then falls back
                // to pointer id 0.
                activePointerId = -1;
                break;

            // The action value packs the lifted pointer's index in its upper bits, so action
            // 0x0106 gives index 1. If that is the tracked finger, index 1 is chosen when 0 lifts
            // and 0 otherwise, picking a finger still in the event, and lastX/lastY jump to it so
            // the next drag delta does not leap.
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起的是第几根手指（根据手指放入屏幕的顺序从(0,1,2,3......)）
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // 根据当前是第几根手指，获取真正的获取该手指的ID
                int pointerId = event.getPointerId(pointerIndex);
                // 如果刚好是当前手指
                if (pointerId == activePointerId)
                {
                    // 取新的PointerIndex
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // 取新的 PointerId
                    activePointerId = event.getPointerId(newPointerIndex);
                    // 根据新的手指（根据手指放入触摸屏的前后顺序）的ID，取得该手指的触点
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }
        // 当前手指索引赋值
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        //调用父类的TouchEvent方法
        return super.onTouchEvent(event);
    }

    /**
     * findPointerIndex yields -1 when the id is not in the event; if reading that index throws,
     * the first pointer's coordinate is returned instead.
     */
    @Override
    float getEventX(MotionEvent event) {
        try {
            // 当前触点的位置其实是当前手指的触点位置
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            // 当触摸相应位置的时候报错，则直接返回当前触点位置。
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }
}
