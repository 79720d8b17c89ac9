/*
 * Closes ShopCartDialog when its slide-out animation ends. It goes through superDismiss so the
 * overridden dismiss is not entered again. Cancel, repeat and start do nothing.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

import android.animation.Animator;

class ShopCartSlideOutListener implements Animator.AnimatorListener {
    private ShopCartDialog dialog;

    ShopCartSlideOutListener(ShopCartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.superDismiss();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
