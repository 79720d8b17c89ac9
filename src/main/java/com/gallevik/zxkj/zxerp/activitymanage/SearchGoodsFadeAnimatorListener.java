/*
 * Copies the animated Float value into filterLayout's alpha on every frame, the same work as
 * SearchGoodsAlphaAnimatorListener; a non-Float value throws ClassCastException.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchGoodsFadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsFadeAnimatorListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.filterLayout.setAlpha((Float) animation.getAnimatedValue());
    }

}
