/*
 * Receives the clicked cart button view of a goods row, forwarded by MgGoodsClickListener.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

public interface GoodsClickCallback {
    public void onGoodsClick(View view);
}
