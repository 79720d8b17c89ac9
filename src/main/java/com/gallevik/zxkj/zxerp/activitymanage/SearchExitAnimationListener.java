/*
 * Closes the search screen once its exit animation ends; the cancel, repeat and start callbacks do
 * nothing.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.Animator;

class SearchExitAnimationListener implements android.animation.Animator.AnimatorListener {
    final GoodsSearchActivity activity;

    SearchExitAnimationListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        activity.finish();
        // Passing 0 for both animations removes the system transition, so only the custom
        // animation is seen.
        activity.overridePendingTransition(0, 0);
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
