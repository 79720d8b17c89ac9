/*
 * Forwards a tap on a row's date image to the adapter's callback, passing the row position read
 * from the view's tag.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;

    ImageClickListener(WarehouseDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onImageClick((Integer) v.getTag());
    }
}
