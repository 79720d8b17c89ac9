package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchFadeUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final GoodsSearchActivity activity;

    SearchFadeUpdateListener(GoodsSearchActivity goodssearchactivity) {
        activity = goodssearchactivity;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        activity.toolbarLayout.setAlpha(((Float)valueanimator.getAnimatedValue()).floatValue());
    }
}
