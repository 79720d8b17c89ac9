/*
 * ScrollView that claims a touch gesture as soon as the finger has moved vertically more than the
 * system touch slop. Otherwise it leaves the decision to ScrollView's own intercept check. DOWN
 * records the start point, and MOVE compares against it.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MySrollView extends ScrollView {

    //按下时的XY坐标
    private int downX;
    private int downY;
    //触发移动事件的最小距离
    private int touchSlop;

    public MySrollView(Context context) {
        super(context);
        // The touch slop is the scaled distance in pixels that a touch may drift before it counts
        // as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MySrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MySrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    /**
     * 竖直方向移动超过最小滑动距离时拦截MOVE事件，交给ScrollView自身的onTouchEvent处理滑动，
     * 其余情况交给父类判断。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so scrolling the view does not shift the
                // reference point.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical distance counts. For example, with a slop of 16, a move from y 100
                // to 120 is intercepted, but 100 to 110 falls through. Returning true sends the
                // rest of the gesture to this view's onTouchEvent.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
                break;

            default:
                break;

        }

        return super.onInterceptTouchEvent(ev);

    }
}
