/*
 * Runs the search screen's entry animation once, on the first layout pass, when views already have
 * sizes and positions.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.ViewTreeObserver;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final GoodsSearchActivity activity;

          SearchLayoutListener(GoodsSearchActivity activity)
    {
        this.activity = activity;

    }





    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes don't start the animation
        // again.
        activity.searchEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.animateIn();
    }

}
