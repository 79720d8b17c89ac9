/*
 * Puts a ListView inside PullToRefreshBase: the base handles pulls, and this class supplies the
 * list and its edge tests. The AttributeSet reaches the inner ListView, so list attributes from
 * XML apply to it. setAdapter and setOnItemClickListener forward straight to the list.
 */
package com.gallevik.zxkj.zxerp.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A {@link ListView} with pull-down refresh and pull-up load-more. The XML attributes (divider,
 * selector, ...) are passed on to the inner ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Both edge tests delegate to AbsListViewEdges and are called from the base touch handling
        // each time a drag start is checked.
        return AbsListViewEdges.isAtTop(refreshableView);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return AbsListViewEdges.isAtBottom(refreshableView);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }
}
