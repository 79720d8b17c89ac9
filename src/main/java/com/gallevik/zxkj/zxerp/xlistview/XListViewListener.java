/*
 * Implemented by the owner of a pull list to run a refresh or to load the next page.
 */
package com.gallevik.zxkj.zxerp.xlistview;

/**
 * 下拉刷新和上拉加载的回调
 */
public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}
