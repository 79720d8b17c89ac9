package com.gallevik.zxkj.zxerp.library;

/**
 * Called by a {@link PullToRefreshBase} when the user releases a pull past the threshold.
 */
public interface OnRefreshListener2 {

    /** 列表在顶部时下拉并松开：通常重新加载第一页 */
    void onPullDownToRefresh(PullToRefreshBase refreshView);

    /** 列表在底部时上拉并松开：通常加载下一页 */
    void onPullUpToRefresh(PullToRefreshBase refreshView);
}
