package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchFadeInListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final GoodsSearchActivity activity;

    SearchFadeInListener(GoodsSearchActivity goodssearchactivity) {
        activity = goodssearchactivity;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        activity.toolbarLayout.setAlpha(((Float)valueanimator.getAnimatedValue()).floatValue());
        activity.backButton.setAlpha(((Float)valueanimator.getAnimatedValue()).floatValue());
    }
}
