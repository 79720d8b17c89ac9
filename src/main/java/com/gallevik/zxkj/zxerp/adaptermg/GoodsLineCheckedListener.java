/*
 * Keeps the adapter's checkedStores map in step with a row toggle. It uses the line id in the
 * button's tag as the key and reports the map to the callback after each change.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.CompoundButton;

import com.gallevik.zxkj.zxerp.bean.ProductLineStoreBean;

class GoodsLineCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final GoodsLineAdapter adapter;

    GoodsLineCheckedListener(GoodsLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        String tag = (String) compoundButton.getTag();

        if (isChecked) {
            ProductLineStoreBean store = new ProductLineStoreBean();
            store.setProduct_line(tag);
            // A line the user switches on gets template id "0", while a line seeded by the adapter
            // gets its tpl_auth value.
            store.setDiscount_tpl_id("0");
            adapter.checkedStores.put(tag, store);

            // The same map instance is passed each time, so the callback sees later changes
            // without being called again.
            adapter.callback.onStoresChanged(adapter.checkedStores);
        } else {
            adapter.checkedStores.remove(tag);
            adapter.callback.onStoresChanged(adapter.checkedStores);
        }
    }
}
