/*
 * Puts a GridView inside PullToRefreshBase: the base handles pulls, and this class supplies the
 * grid and its edge tests. The AttributeSet reaches the inner GridView, so grid attributes from
 * XML apply to it. setAdapter and setOnItemClickListener forward straight to the grid.
 */
package com.gallevik.zxkj.zxerp.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A {@link GridView} with pull-down refresh and pull-up load-more. The XML attributes
 * (numColumns, spacing, ...) are passed on to the inner GridView.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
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
