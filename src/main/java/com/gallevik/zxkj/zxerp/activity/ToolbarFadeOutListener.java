/*
 * Sets topBar's alpha from each frame of the fade-out animator; the value must be a Float, so the
 * animator has to animate float values.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.ValueAnimator;

class ToolbarFadeOutListener implements ValueAnimator.AnimatorUpdateListener {
    final SearchOrderActivity activity;

    ToolbarFadeOutListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.topBar.setAlpha((float) animation.getAnimatedValue());
    }
}
