/*
 * Callback for a tapped buy button; the view's tag carries the product id.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

public interface GoodsClickListener {
    public void onGoodsClick(View view);
}
