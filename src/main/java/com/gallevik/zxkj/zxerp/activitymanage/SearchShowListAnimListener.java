/*
 * Makes the back button visible when the animation ends, while start, repeat and cancel do
 * nothing.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.Animator;
import android.view.View;

class SearchShowListAnimListener implements android.animation.Animator.AnimatorListener {

    final GoodsSearchActivity activity;

    SearchShowListAnimListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(Animator animator) {
    }

    /**
     * A cancelled Android animator still reports its end, so the button appears in that case too.
     */
    public void onAnimationEnd(Animator animator) {
        activity.backButton.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
