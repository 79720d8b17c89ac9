/*
 * Closes SearchOrderActivity when its exit animator ends and ignores the other animator events.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.Animator;

class ExitAnimatorListener implements Animator.AnimatorListener{
    final SearchOrderActivity activity;

    ExitAnimatorListener(SearchOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        // Passing 0 for both animations stops a window transition from playing after the animator
        // has already drawn the exit.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
