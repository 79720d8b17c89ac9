/*
 * Sets the back button and content layout of CommoditySearchActivity to the animator's current
 * float as alpha on each frame, keeping the two views at the same opacity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.ValueAnimator;

class ScrollAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final CommoditySearchActivity activity;

    ScrollAlphaListener(CommoditySearchActivity commoditySearchActivity) {
        this.activity = commoditySearchActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.backButton.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
        this.activity.contentLayout.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
