/*
 * Popup dismiss hook that hides the activity's collectionView, so that view is put back to GONE
 * whenever the popup closes, by any route.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.PopupWindow;

class CollectionDismissListener implements PopupWindow.OnDismissListener {
    private final FlowAccountCollectionActivity activity;

    CollectionDismissListener(FlowAccountCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.collectionView.setVisibility(View.GONE);
    }
}// CollectionDismissListener
