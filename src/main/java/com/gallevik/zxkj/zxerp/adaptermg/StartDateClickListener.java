/*
 * Forwards a tap on a row's start-date view to the adapter's callback, passing the row position
 * read from the view's tag.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class StartDateClickListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;

    StartDateClickListener(WarehouseDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onStartDateClick((Integer) v.getTag());
    }
}
