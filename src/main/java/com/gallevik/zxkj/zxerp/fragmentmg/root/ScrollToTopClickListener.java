/*
 * Click handler that jumps the goods list to its first row and hides the floating button. If
 * hasMore is false, it also animates the filter bar from 0 to filterBarHeight over 400 ms. It then
 * sets hasMore to true, the same flag the scroll listener checks before running its own opening
 * animation.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ListView;

class ScrollToTopClickListener implements View.OnClickListener {
    final GoodsFragment fragment;
    final ListView listView;

    ScrollToTopClickListener(GoodsFragment fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        listView.setSelection(0);
        fragment.hideFab();
        if(!fragment.hasMore) {
            final ValueAnimator animator = ValueAnimator.ofInt(0, fragment.filterBarHeight);
            animator.addUpdateListener(new ScrollToTopHeightListener(this, animator));
            animator.setInterpolator(new OvershootInterpolator());
            animator.setDuration(400);
            animator.start();
            fragment.hasMore = !fragment.hasMore;
        }
    }
}
