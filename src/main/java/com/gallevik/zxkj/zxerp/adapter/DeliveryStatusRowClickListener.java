/*
 * Row click handler that reads the position Integer from the row's tag and passes it to
 * DeliveryStatusListener.onRowClick.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class DeliveryStatusRowClickListener implements View.OnClickListener {

    final DeliveryStatusAdapter adapter;

    DeliveryStatusRowClickListener(DeliveryStatusAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRowClick((Integer) v.getTag());
    }

}
