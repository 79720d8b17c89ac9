/*
 * Passes a tapped discount label, whose tag is its line id, to the adapter's callback along with
 * the current map of switched-on lines.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class GoodsLineClickListener implements View.OnClickListener {

    final GoodsLineAdapter adapter;

    GoodsLineClickListener(GoodsLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.callback.onLineClick(v, adapter.checkedStores);
    }
}
