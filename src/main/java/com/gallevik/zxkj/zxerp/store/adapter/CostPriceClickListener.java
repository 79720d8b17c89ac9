/*
 * Opens a QuantityPopup over ReturnAdapter2's root layout, titled for cost price and prefilled
 * with the row's value at bind time. The confirmed text goes to CostPriceCallback, which writes it
 * back into that row.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.QuantityPopup;

class CostPriceClickListener implements View.OnClickListener {

    final String costPrice;
    final int position;
    final ReturnAdapter2 adapter;

    CostPriceClickListener(ReturnAdapter2 adapter, String costPrice, int position) {
        this.adapter = adapter;
        this.costPrice = costPrice;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuantityPopup popup = new QuantityPopup(adapter.activity, adapter.rootLayout);
        popup.show("成本价格", costPrice);
        popup.setListener(new CostPriceCallback(this));
    }
}
