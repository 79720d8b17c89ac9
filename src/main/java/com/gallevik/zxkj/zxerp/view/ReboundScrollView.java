/*
 * Gives an elastic overscroll. While at the top pulling down, or at the bottom pulling up, the
 * first child is translated instead of the view scrolling, and on release it animates back.
 */
package com.gallevik.zxkj.zxerp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 到顶或到底后继续拖动时内容跟着手指移动一半的距离，松手后弹回原位。
 */
public class ReboundScrollView extends ScrollView {
    // 拖动的阻尼系数和回弹时长
    private static final float DAMPING = 0.5f;
    private static final int REBOUND_DURATION = 300;

    private float startY;
    private boolean moved = false;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        View content = getChildAt(0);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - startY;
                boolean atTop = getScrollY() == 0;
                // When the content is shorter than the view, both atTop and atBottom hold, so
                // either direction stretches.
                boolean atBottom = getScrollY() >= content.getHeight() - getHeight();
                if ((dy > 0 && atTop) || (dy < 0 && atBottom)) {
                    content.setTranslationY(dy * DAMPING);
                    moved = true;
                    // The move is consumed so the ScrollView does not scroll while stretched.
                    return true;
                }
                // 还没到边缘时，从当前位置开始计算拖动距离
                startY = ev.getY();
                if (moved) {
                    // The drag went back past its start or left the edge, so the stretch is
                    // dropped at once and normal scrolling resumes.
                    content.setTranslationY(0);
                    moved = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    content.animate().translationY(0).setDuration(REBOUND_DURATION).start();
                    moved = false;
                    // Consuming the release keeps the ScrollView from flinging after a stretch.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
