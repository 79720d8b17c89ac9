/*
 * Forwards a click on a goods row's cart button to the adapter's callback, read when the click
 * happens.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class MgGoodsClickListener implements View.OnClickListener{
    final MgGoodsAdapter adapter;

    MgGoodsClickListener(MgGoodsAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.clickCallback.onGoodsClick(view);
    }
}
