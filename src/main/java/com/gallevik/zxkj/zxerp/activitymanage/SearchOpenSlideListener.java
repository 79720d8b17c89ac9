package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchOpenSlideListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final GoodsSearchActivity activity;

    SearchOpenSlideListener(GoodsSearchActivity goodssearchactivity) {
        activity = goodssearchactivity;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        activity.searchBox.setY(((Float)valueanimator.getAnimatedValue()).floatValue());
        activity.searchIcon.setY(((Float)valueanimator.getAnimatedValue()).floatValue());
    }
}
