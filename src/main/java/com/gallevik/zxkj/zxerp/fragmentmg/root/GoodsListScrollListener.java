/*
 * Reacts to goods list scrolling. Every event stores the first visible row as filterBarOffset. The
 * sign of touchDownY minus touchDownX picks the direction: the floating button is shown or hidden
 * when row 5 is first. When row 0 is reached with a positive difference, touchSlop equal to 2 and
 * hasMore false, the filter bar height is animated open.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.animation.ValueAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;

/**
 * 商品列表滚动事件监听器.
 */
class GoodsListScrollListener implements AbsListView.OnScrollListener {
    final GoodsFragment fragment;

    GoodsListScrollListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.filterBarOffset = firstVisibleItem;
        // 上拉
        if (fragment.touchDownY - fragment.touchDownX < 0) {
            if (firstVisibleItem == 5) {
                fragment.showFab();
            }
            // 下拉
        } else if (fragment.touchDownY - fragment.touchDownX > 0) {
            if (firstVisibleItem == 5) {
                fragment.hideFab();
            }
        }
        // 下拉至顶部
        if (fragment.touchDownY - fragment.touchDownX > 0) {
            if (firstVisibleItem == 0) {
                if (fragment.touchSlop == 2 && !fragment.hasMore) {
                    final ValueAnimator animator = ValueAnimator.ofInt(0, fragment.filterBarHeight);
                    animator.addUpdateListener(new GoodsScrollHeightListener(this,animator));
                    animator.setInterpolator(new OvershootInterpolator());
                    animator.setDuration(400);
                    animator.start();
                    // Setting hasMore to true makes the guard above fail on later scroll events at
                    // row 0, so the opening animation is not restarted on every frame of
                    // scrolling.
                    fragment.hasMore = !fragment.hasMore;
                }
            }
        }
    }
}
