/*
 * Adds or removes the toggle's line id, read from the button tag, in the adapter's checkedLineIds.
 * It then reports the whole list through onImagesSelected or onImagesRemoved.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.CompoundButton;

class StockLineCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final StockLineAdapter adapter;

    StockLineCheckedListener(StockLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        String tag = (String) compoundButton.getTag();

        if (isChecked) {
            adapter.checkedLineIds.add(tag);
            adapter.callback.onImagesSelected(adapter.checkedLineIds);
        } else {
            // ArrayList.remove(Object) drops only the first matching id.
            adapter.checkedLineIds.remove(tag);
            adapter.callback.onImagesRemoved(adapter.checkedLineIds);
        }
    }
}
