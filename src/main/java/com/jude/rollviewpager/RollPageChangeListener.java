/*
 * Registered on the inner ViewPager by RollPagerView's constructor. Every callback reads
 * view.pageEventListener and view.indicatorView at call time, so a hint view set later through
 * setHintView is picked up without registering again. Scroll-state changes are deliberately
 * ignored.
 */
package com.jude.rollviewpager;

import android.support.v4.view.ViewPager;

/**
 * Passes the pager's scroll and selection events to the view's page event listener, which forwards
 * them to the hint view.
 */
class RollPageChangeListener implements ViewPager.OnPageChangeListener {
    final RollPagerView view;

    RollPageChangeListener(RollPagerView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        view.pageEventListener.onScrolled(position, positionOffsetPixels, hint());
    }

    @Override
    public void onPageSelected(int position) {
        view.pageEventListener.onPageSelected(position, hint());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Yields null when no hint view is set or the hint view is not a PageScrollCallback, so
     * pageEventListener is then handed null as its hint.
     */
    private PageScrollCallback hint() {
        return view.indicatorView instanceof PageScrollCallback
                ? (PageScrollCallback) view.indicatorView : null;
    }
}
