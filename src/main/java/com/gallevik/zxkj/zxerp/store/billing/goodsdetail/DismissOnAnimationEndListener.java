/*
 * Animator listener that dismisses the goods detail popup's PopupWindow once an animation
 * finishes; the cancel, repeat and start callbacks do nothing.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.animation.Animator;

class DismissOnAnimationEndListener implements android.animation.Animator.AnimatorListener
{
    final GoodsDetailPopup popup;

    DismissOnAnimationEndListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // Dismissing here rather than at the start keeps the window on screen while the animation
        // plays.
        popup.popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }
}
