/*
 * Scroller for RollPagerView's pager that replaces the requested scroll durations.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class FixedDurationScroller extends Scroller {
    final RollPagerView view;
    final int duration;

    FixedDurationScroller(RollPagerView rollPagerView, Context context, Interpolator interpolator, int duration) {
        super(context, interpolator);
        this.view = rollPagerView;
        this.duration = duration;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        // Calls without a duration always use the fixed duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // If the last touch was longer ago than delay, the fixed duration is used. Otherwise the
        // requested time is halved, so a 600 ms request right after a touch runs for 300 ms.
        super.startScroll(startX, startY, dx, dy, System.currentTimeMillis() - this.view.recentTouchTime > this.view.delay ? this.duration : duration / 2);
    }
}
