/*
 * Action button click handler that reads the row position from the button's tag and passes it to
 * DeliveryStatusListener.onItemClick.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class DeliveryStatusItemClickListener implements View.OnClickListener{

    final DeliveryStatusAdapter adapter;

    DeliveryStatusItemClickListener(DeliveryStatusAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick((Integer) v.getTag());
    }
}
