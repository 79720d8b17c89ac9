/*
 * Finishes CommoditySearchActivity when its animation ends. Start, repeat and cancel events are
 * ignored, so a cancelled animation does not finish the activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.Animator;

class FinishOnAnimationEndListener implements Animator.AnimatorListener {
    final CommoditySearchActivity activity;

    FinishOnAnimationEndListener(CommoditySearchActivity commoditySearchActivity) {
        this.activity = commoditySearchActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.finish();
        // Passing 0 for both animations means the exit plays no extra window animation after the
        // fade.
        this.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
