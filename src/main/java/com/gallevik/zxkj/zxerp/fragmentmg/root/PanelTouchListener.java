/*
 * Collapses or expands the goods fragment's filter bar from vertical swipes on the list. DOWN
 * stores the start Y in both touchDownX and touchDownY, MOVE keeps updating touchDownY, and UP
 * compares the two. An upward swipe collapses the bar when hasMore is true and pageSize is above
 * 10; a downward swipe expands it when hasMore is false and filterBarOffset is 0. hasMore is
 * flipped whenever an animation starts.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 根据上下滑动收起或展开筛选栏
 */
class PanelTouchListener implements View.OnTouchListener {

    final GoodsFragment fragment;

    PanelTouchListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // touchSlop records the gesture phase: 0 after down, 1 while moving, 2 after up.
                this.fragment.touchSlop = 0;
                this.fragment.touchDownX = event.getY();
                this.fragment.touchDownY = event.getY();
                break;
            }

            case MotionEvent.ACTION_UP: {
                this.fragment.touchSlop = 2;
                // touchDownY minus touchDownX is the latest Y minus the start Y, so a negative
                // value means the finger moved up. For example, down at 500 and up at 420 gives
                // -80, which collapses the bar when pageSize is above 10.
                if(this.fragment.touchDownY - this.fragment.touchDownX < 0f && this
                        .fragment.pageSize >10) {
                    Log.d("", String.valueOf(this.fragment.hasMore) + this.fragment
                            .filterBarHeight);
                    if(this.fragment.hasMore.booleanValue()) {
                        // Animates from the bar's current measured height to 0 over 400 ms.
                        ValueAnimator collapseAnimator = ValueAnimator.ofInt(new int[]{this.fragment
                                .filterBar.getHeight(), 0});

                        collapseAnimator.addUpdateListener(new PanelCollapseListener(this, collapseAnimator));
                        collapseAnimator.setDuration(400);
                        collapseAnimator.start();
                        // This inverts hasMore; the branch runs only when it was true, so it
                        // becomes false.
                        boolean toggled = this.fragment.hasMore.booleanValue() ? false : true;
                        this.fragment.hasMore = Boolean.valueOf(toggled);
                    }

                    break;
                }

                // A positive difference means a downward swipe. An upward swipe with pageSize of
                // 10 or less fails this test too and only logs.
                if(this.fragment.touchDownY - this.fragment.touchDownX > 0f && this.fragment
                        .filterBarOffset == 0) {
                    Log.d("", String.valueOf(this.fragment.hasMore) + this.fragment
                            .filterBarHeight);
                    if(!this.fragment.hasMore.booleanValue()) {
                        // Expands from 0 to the stored filterBarHeight. The overshoot interpolator
                        // makes the bar briefly pass full height before it settles.
                        ValueAnimator expandAnimator = ValueAnimator.ofInt(new int[]{0, this.fragment
                                .filterBarHeight});

                        expandAnimator.addUpdateListener(new PanelExpandListener(this, expandAnimator));
                        expandAnimator.setInterpolator(new OvershootInterpolator());
                        expandAnimator.setDuration(400);
                        expandAnimator.start();
                        boolean toggled = this.fragment.hasMore.booleanValue() ? false : true;
                        this.fragment.hasMore = Boolean.valueOf(toggled);
                    }

                    break;
                }

                // Reached when neither branch applies, for example a tap with no movement, where
                // the difference is 0.
                Log.d("", String.valueOf(this.fragment.hasMore) + this.fragment.filterBarHeight);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                this.fragment.touchSlop = 1;
                this.fragment.touchDownY = event.getY();
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the list's own scrolling and pulling
        // keep working.
        return false;
    }
}
