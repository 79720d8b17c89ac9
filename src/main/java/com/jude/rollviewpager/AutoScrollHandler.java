/*
 * Advances a RollPagerView by one page per message and wraps to the first page after the last.
 */
package com.jude.rollviewpager;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AutoScrollHandler extends Handler {
    /**
     * A weak reference, so a pending message does not keep the view alive. Once the view is
     * collected, each message does nothing.
     */
    private WeakReference<RollPagerView> viewRef;

    public AutoScrollHandler(RollPagerView rollPagerView) {
        this.viewRef = new WeakReference<>(rollPagerView);
    }

    public void handleMessage(Message msg) {
        RollPagerView view = this.viewRef.get();
        if (view == null) {
            return;
        }
        int max = view.getViewPager().getCurrentItem() + 1;
        // With 4 pages and current item 3, max is 4, which is at least 4, so page becomes 0.
        int page = max >= view.adapter.getCount() ? 0 : max;
        view.getViewPager().setCurrentItem(page);
        // The indicator view is told the new page, so indicatorView must implement
        // PageScrollCallback.
        view.pageEventListener.onPageSelected(page, (PageScrollCallback) view.indicatorView);
    }
}
