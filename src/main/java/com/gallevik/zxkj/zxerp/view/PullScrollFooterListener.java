package com.gallevik.zxkj.zxerp.view;

/**
 * PullScrollView 底部上拉的回调
 */
public interface PullScrollFooterListener {
    // 上拉加载
    void onFooterRefresh(PullScrollView view);
}
