/*
 * Passes both adapter notifications to FlowTagLayout.reloadData, so a changed or invalidated data
 * set rebuilds every tag view and drops checks past the new end.
 */
package com.gallevik.zxkj.zxerp.library;

import android.database.DataSetObserver;

/**
 * Rebuilds the tags of a {@link FlowTagLayout} when its adapter calls notifyDataSetChanged.
 */
class FlowDataObserver extends DataSetObserver {
    final FlowTagLayout layout;

    FlowDataObserver(FlowTagLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged() {
        layout.reloadData();
    }

    @Override
    public void onInvalidated() {
        layout.reloadData();
    }
}
