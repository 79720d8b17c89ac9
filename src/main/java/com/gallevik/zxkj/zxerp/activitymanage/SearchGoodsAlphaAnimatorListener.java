/*
 * Applies each animation frame's value as the alpha of filterLayout; the animator must produce
 * Float values, or the cast throws ClassCastException.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchGoodsAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsAlphaAnimatorListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.filterLayout.setAlpha((Float) animation.getAnimatedValue());
    }

}
