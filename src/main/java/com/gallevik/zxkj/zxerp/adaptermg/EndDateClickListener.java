package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

/**
 * Forwards a tap on a row's end-date view to the adapter's callback, passing the row position read
 * from the view's tag.
 */
class EndDateClickListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;

    EndDateClickListener(WarehouseDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onEndDateClick((Integer) v.getTag());
    }
}
