/*
 * Starts the search screen's entry animation after the first layout, when view sizes are known.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.ViewTreeObserver;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final SearchOrderActivity activity;

    SearchLayoutListener(SearchOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // onGlobalLayout fires on every layout pass, so removing the listener first makes the
        // animation run only once.
        activity.orderSnInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.showSearchAnimation();
    }
}
