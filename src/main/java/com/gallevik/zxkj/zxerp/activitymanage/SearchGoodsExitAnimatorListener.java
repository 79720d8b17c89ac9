/*
 * Closes the search activity when its exit animation ends; the other three callbacks do nothing.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.Animator;

class SearchGoodsExitAnimatorListener implements Animator.AnimatorListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsExitAnimatorListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        // Passing 0 and 0 turns off the window transition, so no second animation follows the
        // custom one.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
