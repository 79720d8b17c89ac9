/*
 * Moves popupContent on each animation frame by setting its Y to the animator's Float value; a
 * non-Float value throws ClassCastException.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class SearchGoodsYAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsYAnimatorListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.popupContent.setY((Float) animation.getAnimatedValue());
    }

}
