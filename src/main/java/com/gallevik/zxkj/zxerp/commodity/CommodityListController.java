/*
 * Sets up a pull-to-refresh grid for both directions and gives each end its own indicator labels.
 * It then wires the refresh and item-click listeners, which reach back through this object's grid
 * and pager fields.
 */
package com.gallevik.zxkj.zxerp.commodity;

import com.gallevik.zxkj.zxerp.fragment.FragmentPager;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshGridView;

public class CommodityListController {

    /**
     * Read by the refresh listeners and runnables to post delayed work and to close the spinner.
     */
    PullToRefreshGridView gridView;
    FragmentPager fragment;

    public CommodityListController(PullToRefreshGridView gridView, FragmentPager fragment) {
        this.gridView = gridView;
        this.fragment = fragment;
    }

    private void setupRefresh() {

        // 下拉刷新 & 上拉加载更多
        gridView.setOnRefreshListener(new PullRefreshListener(this));
    }

    public void initPullList() {
        // BOTH enables pull-down refresh at the top and pull-up loading at the bottom. Below,
        // getLoadingLayoutProxy(false, true) addresses only the bottom indicator and (true, false)
        // only the top.
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置刷新标签
        // 上拉加载更多的文本
        gridView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        gridView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        gridView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        // 下拉刷新的文本
        gridView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        gridView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        gridView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        setupRefresh();
        // 设置监听器
        gridView.setOnItemClickListener(new CommodityItemClickListener(this));
    }
}
