/*
 * Copies each animation frame's value onto topBar's alpha; the cast requires an animator that
 * produces floats, such as one built with ValueAnimator.ofFloat.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.ValueAnimator;

class ToolbarFadeInListener implements ValueAnimator.AnimatorUpdateListener {
    final SearchOrderActivity activity;

    ToolbarFadeInListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.topBar.setAlpha((float) animation.getAnimatedValue());

    }
}
