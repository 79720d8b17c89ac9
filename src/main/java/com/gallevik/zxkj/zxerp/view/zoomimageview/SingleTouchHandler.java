/*
 * Turns a single pointer's touch events into drag and fling callbacks on the listener inherited
 * from TouchHandler. A down event starts a VelocityTracker and records the start point. Moves are
 * ignored until they get touchSlop away from the recorded point; after that, each move reports its
 * delta through onDrag. The up event measures velocity and may report onFling. getEventX/getEventY
 * are the only sources of coordinates, so subclasses can point them at another pointer.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SingleTouchHandler extends TouchHandler {
    /** 触摸焦点在最后的位置 */
    float       lastX, lastY;

    /**
     * Both thresholds come from ViewConfiguration scaled for the device, in pixels and in pixels
     * per second.
     */
    final float minFlingVelocity;
    final float touchSlop;
    private VelocityTracker velocityTracker;
    private boolean dragging;   //移动距离超过touchSlop后即进入拖动状态


    public SingleTouchHandler(Context context) {
        final ViewConfiguration config = ViewConfiguration.get(context); // 获取系统的触摸配置，例如最小滑动速度和触摸误差距离
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean isInProgress() {
        return false;
    }

    /**
     * 主要实现拖拽操作，移动距离超过touchSlop后，onDrag()回调被不断执行。
     * 当拖拽结束时，如果速度足够大，onFling()回调被执行，最终速度被带入回调中。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The action is not masked, so secondary pointer down and up actions, whose values carry a
        // pointer index, match no case and are ignored here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();  // 获取一个VelocityTracker类的实例，它被用来追踪手势事件的速度。
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);    // 向VelocityTracker类的实例添加移动事件，用来计算手势的速度。
                }
                // 获取第一个手指头开始触摸的位置
                this.lastX = getEventX(event);
                this.lastY = getEventY(event);
                // 记录事件不是拖动事件。
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                //1.获取移动到的新点的位置
                float x = getEventX(event);
                float y = getEventY(event);
                //2.计算移动了多少距离 = 新位置 - 上一次的位置
                float dx = x - lastX;
                float dy = y - lastY;
                //3.判断移动的距离，如果移动的距离大于一定值就确认为是拖动了
                if (!dragging) {
                    // lastX/lastY move only once dragging starts, so the slop is measured from the
                    // down point. With touchSlop 8, a move of (5, 6) gives about 7.8 and is
                    // ignored; a later (6, 6) gives about 8.5, starts the drag and reports the
                    // whole (6, 6) offset at once.
                    dragging =  Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop; //根据勾股定理，计算两次事件点的直线距离，用以判断移动距离，而不简单比较X的变量大小等等
                }
                //4.如果是拖拽事件
                if (dragging) {
                    this.listener.onDrag(dx, dy);   // 拖拽事件处理
                    this.lastX = x; // 记录下当前的触点位置，用以和下次事件的位置进行比较
                    this.lastY = y;
                    if (velocityTracker != null) {
                        // Only moves made during a drag feed the tracker, so moves before the slop
                        // is passed do not affect the fling velocity.
                        velocityTracker.addMovement(event);   // 向VelocityTracker类的实例添加移动事件，用来计算手势的速度。
                    }
                }
                break;
            }

            // 任何手势(多指)都结束时返回ACTION_UP(最后一根手指抬起)
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    if (velocityTracker != null) {
                        this.lastX = getEventX(event);
                        this.lastY = getEventY(event);
                        velocityTracker.addMovement(event);
                        // The below converts to pixels/sec.
                        velocityTracker.computeCurrentVelocity(1000); // 计算速度，此处是基于每秒的像素(pixel)数。

                        float vX = velocityTracker.getXVelocity();
                        float vY = velocityTracker.getYVelocity();

                        // Velocity is per 1000 ms, so pixels per second, and it is negated for
                        // onFling. For example, vX = -1200 and vY = 300 with minFlingVelocity 150
                        // passes because 1200 >= 150, and reports (1200, -300).
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            this.listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                // The tracker is recycled on every up and cancel and obtained fresh on the next
                // down, so it is null between gestures.
                if (velocityTracker != null)
                {
                    velocityTracker.recycle();     // 当你使用完成后记得调用
                    velocityTracker = null;
                }

                break;
            }
            // Cancel a drag.
            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
        return true;
    }


    /**
     * Overridden by the multitouch handler to use the active pointer.
     */
    float getEventX(MotionEvent event) {
        return event.getX();
    }

    /**
     * Overridden by the multitouch handler to use the active pointer.
     */
    float getEventY(MotionEvent event) {
        return event.getY();
    }
}
