/*
 * Forwards a buy-button tap to the adapter's GoodsClickListener, passing the button itself so its
 * product-id tag can be read.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class GoodsItemClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;

    GoodsItemClickListener(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onGoodsClick(v);
    }
}
