/*
 * Timer task that asks RollPagerView's handler to advance a page, only while the view is shown and
 * no touch happened within the last delay milliseconds.
 */
package com.jude.rollviewpager;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    private WeakReference<RollPagerView> viewRef;

    public AutoScrollTask(RollPagerView rollPagerView) {
        this.viewRef = new WeakReference<>(rollPagerView);
    }

    public void run() {
        RollPagerView view = this.viewRef.get();
        if (view != null) {
            if (view.isShown() && System.currentTimeMillis() - view.recentTouchTime > view.delay) {
                view.handler.sendEmptyMessage(0);
                return;
            }
            return;
        }
        // Once the view is collected, the task cancels itself and stops firing.
        cancel();
    }
}
