/*
 * Adds onXScrolling to the platform scroll listener, so one object can take both kinds of event.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.view.View;
import android.widget.AbsListView;

/**
 * 滚动监听，另外在头部或底部被拉动、回弹时回调 onXScrolling
 */
public interface OnXScrollListener extends AbsListView.OnScrollListener {
    void onXScrolling(View view);
}
