/*
 * Registered by HeaderFooterAdapter on the adapter it wraps. It relays both change events to the
 * wrapper, whose own observers, the grid, then read counts and views again.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.database.DataSetObserver;

/**
 * Passes the wrapped adapter's changes on to the grid.
 */
class HeaderFooterDataObserver extends DataSetObserver {
    final HeaderFooterAdapter adapter;

    HeaderFooterDataObserver(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
