/*
 * Sets the search icon's alpha to each animated value, so it fades across whatever range the
 * animator covers.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchTitleFadeListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final GoodsSearchActivity activity;

    SearchTitleFadeListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * This needs a float animator; alpha goes from 0, transparent, to 1, opaque.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.searchIcon.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
    }
}
