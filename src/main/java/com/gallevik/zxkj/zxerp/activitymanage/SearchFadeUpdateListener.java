/*
 * Applies each animated alpha value to the toolbar only and leaves the back button as it is.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchFadeUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final GoodsSearchActivity activity;

    SearchFadeUpdateListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * This needs a float animator, because any other value type fails the cast.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.toolbarLayout.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
    }
}
