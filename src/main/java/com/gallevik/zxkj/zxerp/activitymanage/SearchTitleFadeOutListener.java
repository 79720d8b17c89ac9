package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchTitleFadeOutListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final GoodsSearchActivity activity;

    SearchTitleFadeOutListener(GoodsSearchActivity goodssearchactivity) {
        activity = goodssearchactivity;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        activity.searchIcon.setAlpha(((Float)valueanimator.getAnimatedValue()).floatValue());
    }
}
