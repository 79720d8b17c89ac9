/*
 * Receives the confirmed cost price text and stores it as click_whole_price on the return row at
 * the clicking listener's position. It then refreshes the adapter so the row redraws with the new
 * value.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import com.gallevik.zxkj.zxerp.region.popup.OnTextConfirmListener;

class CostPriceCallback implements OnTextConfirmListener {
    final CostPriceClickListener parent;

    CostPriceCallback(CostPriceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTextConfirmed(String text) {
        parent.adapter.returnInfos.get(parent.position).setClick_whole_price(text);
        parent.adapter.notifyDataSetChanged();
    }
}
