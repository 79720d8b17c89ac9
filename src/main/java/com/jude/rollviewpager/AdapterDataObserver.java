/*
 * Relays both adapter change and invalidation notifications to RollPagerView.dataSetChanged, so
 * the view refreshes the same way for either.
 */
package com.jude.rollviewpager;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final RollPagerView view;

    AdapterDataObserver(RollPagerView view) {
        this.view = view;
    }

    public void onChanged() {
        this.view.dataSetChanged();
    }

    public void onInvalidated() {
        this.view.dataSetChanged();
    }
}
