/*
 * Forwards a tag tap to FlowTagLayout.onTagClicked with the position captured when reloadData
 * attached it; every rebuild replaces it.
 */
package com.gallevik.zxkj.zxerp.library;

import android.view.View;

/**
 * Click on one tag view of a {@link FlowTagLayout}.
 */
class TagClickListener implements View.OnClickListener {
    final FlowTagLayout layout;
    final int position;

    TagClickListener(FlowTagLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        layout.onTagClicked(position);
    }
}
