/*
 * Row click handler that reads the position Integer from the clicked view's tag and passes it to
 * DeliveryListener.onItemClick.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class DeliveryItemClickListener implements View.OnClickListener{

    final DeliveryAdapter2 adapter;

    DeliveryItemClickListener(DeliveryAdapter2 adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick((Integer) v.getTag());
    }
}
