/*
 * Per-frame update for the scroll-to-top animation. It reads the current int from the animator it
 * was built with, not the callback argument; both are the same object as wired by the click
 * listener. That value becomes the filter bar's layout height.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ScrollToTopHeightListener implements ValueAnimator.AnimatorUpdateListener {
    final ScrollToTopClickListener outer;
    final ValueAnimator animator;

    ScrollToTopHeightListener(ScrollToTopClickListener outer, ValueAnimator animator) {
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
