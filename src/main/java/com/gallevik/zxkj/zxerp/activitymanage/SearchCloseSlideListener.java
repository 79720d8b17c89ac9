/*
 * Moves the search box and the search icon to each animated Y value, so the two slide as one.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class  SearchCloseSlideListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final GoodsSearchActivity activity;

    SearchCloseSlideListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The animator must yield Float values, as ValueAnimator.ofFloat does; any other type fails
     * the cast.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.searchBox.setY(((Float) animation.getAnimatedValue()).floatValue());
        activity.searchIcon.setY(((Float) animation.getAnimatedValue()).floatValue());
    }

}
