/*
 * Moves the activity's popupContent vertically on each animation frame. The animated value is cast
 * to float, so the animator must produce Float values.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;

class ImageYAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  final CustomerSearchGoodsActivity activity;

  ImageYAnimatorListener(CustomerSearchGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    activity.popupContent.setY((float) animation.getAnimatedValue());
  }
}
