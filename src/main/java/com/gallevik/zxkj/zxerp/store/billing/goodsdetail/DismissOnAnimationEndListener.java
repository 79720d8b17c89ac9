package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.animation.Animator;

class DismissOnAnimationEndListener implements android.animation.Animator.AnimatorListener
{
    final GoodsDetailPopup popup;

    DismissOnAnimationEndListener(GoodsDetailPopup goodsdetailpopup)
    {
        popup = goodsdetailpopup;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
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
