/*
 * Reports an item click as the clicked view plus its list position.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

public interface EditGoodsClickCallback {
    void onItemClick(View v, int position);
}
