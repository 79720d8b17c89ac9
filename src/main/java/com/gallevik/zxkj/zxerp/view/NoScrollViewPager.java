/*
 * ViewPager whose swiping can be switched off at run time by one flag checked on every touch
 * event.
 */
package com.gallevik.zxkj.zxerp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setNoScroll(true) 时不响应左右滑动，只能通过 setCurrentItem（如点击标签）翻页。
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll) {
            // Returning false leaves the touch unhandled by the pager, so drags do not move pages.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
            // Not intercepting leaves touches to the views inside the page, so taps there still
            // work.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
