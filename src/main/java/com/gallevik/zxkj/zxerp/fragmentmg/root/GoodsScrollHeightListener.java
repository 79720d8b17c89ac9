/*
 * Per-frame update for the filter bar opening animation. It reads the current int from the stored
 * animator and writes it into the bar's layout height, so the bar grows from 0 to filterBarHeight,
 * overshooting briefly under the interpolator the scroll listener sets.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class GoodsScrollHeightListener implements ValueAnimator.AnimatorUpdateListener {
    final GoodsListScrollListener outer;
    final ValueAnimator animator;

    GoodsScrollHeightListener(GoodsListScrollListener outer, ValueAnimator animator) {
        this.outer = outer;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int h = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = outer.fragment.filterBar.getLayoutParams();
        layoutParams.height = h;
        outer.fragment.filterBar.setLayoutParams(layoutParams);
    }
}
