package com.gallevik.zxkj.zxerp.view;

/**
 * PullScrollView 顶部下拉的回调
 */
public interface PullScrollHeaderListener {
    // 开始下拉
    void onPullStarted();

    // 拉够距离后松手，随后会回调 onHeaderRefresh
    void onPullReleased();

    // 没拉够距离就松手
    void onPullCanceled();

    // 下拉刷新
    void onHeaderRefresh(PullScrollView view);
}
