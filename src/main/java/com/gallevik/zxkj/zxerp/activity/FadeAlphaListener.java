/*
 * Animator update listener that applies the current animated float as the alpha of both the back
 * button and the content layout of CommoditySearchActivity, so the two fade in step.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.ValueAnimator;

class FadeAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final CommoditySearchActivity activity;

    FadeAlphaListener(CommoditySearchActivity commoditySearchActivity) {
        this.activity = commoditySearchActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.backButton.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
        this.activity.contentLayout.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
