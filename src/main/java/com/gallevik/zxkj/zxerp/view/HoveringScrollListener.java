/*
 * Callback that receives every scroll position change of a HoveringScrollView, with the new and
 * old offsets.
 */
package com.gallevik.zxkj.zxerp.view;

/**
 * HoveringScrollView 的滚动回调
 */
public interface HoveringScrollListener {
    void onScrollChanged(HoveringScrollView view, int x, int y, int oldX, int oldY);
}
