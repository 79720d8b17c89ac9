/*
 * Animation step for collapsing the filter bar. On each frame it copies the animator's current
 * integer value into the bar's layout height and reapplies the params. The value is read from the
 * stored animator rather than from the callback argument.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class PanelCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    final ValueAnimator animator;
    final PanelTouchListener touchListener;

    PanelCollapseListener(PanelTouchListener touchListener, ValueAnimator animator) {
        this.touchListener = touchListener;
        this.animator = animator;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        int height = ((Integer)this.animator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams lp = this.touchListener.fragment.filterBar.getLayoutParams();
        lp.height = height;
        // Reassigning the params is what triggers a relayout; changing lp.height alone would not
        // redraw the bar.
        this.touchListener.fragment.filterBar.setLayoutParams(lp);
    }
}
