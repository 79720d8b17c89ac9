/*
 * Starts load-more on its grid whenever the footer view it is set on is clicked.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.view.View;

/**
 * 点击底部“查看更多”开始加载
 */
class FooterClickListener implements View.OnClickListener {
    final XGridView gridView;

    FooterClickListener(XGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        gridView.startLoadMore();
    }
}
