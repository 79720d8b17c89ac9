/*
 * Sets the toolbar and the back button to the same animated alpha on each frame, so they fade
 * together.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchFadeInListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final GoodsSearchActivity activity;

    SearchFadeInListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The animated value must be a Float from a float animator; alpha runs from 0, transparent, to
     * 1, opaque.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.toolbarLayout.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
        activity.backButton.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
    }
}
