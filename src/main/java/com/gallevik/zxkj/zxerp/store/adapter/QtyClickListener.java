/*
 * Opens a QuantityPopup over ReturnAdapter2's root layout, titled for inbound quantity and
 * prefilled with the row's quantity at bind time. QtyCallback writes the confirmed value back into
 * that row.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.QuantityPopup;

class QtyClickListener implements View.OnClickListener {

    final String qty;
    final int position;
    final ReturnAdapter2 adapter;

    QtyClickListener(ReturnAdapter2 adapter, String qty, int position) {
        this.adapter = adapter;
        this.qty = qty;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuantityPopup popup = new QuantityPopup(adapter.activity, adapter.rootLayout);
        popup.show("入库数量", qty);
        popup.setListener(new QtyCallback(this));
    }
}
