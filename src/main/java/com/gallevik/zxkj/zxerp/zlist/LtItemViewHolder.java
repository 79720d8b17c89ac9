/*
 * Caches the views of one LtItemAdapter row so that recycled rows skip findViewById.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.widget.ListView;
import android.widget.TextView;

class LtItemViewHolder {
    public TextView skuView;
    public TextView priceView;
    public TextView quantityView;
    public ListView subList;


    final LtItemAdapter adapter;

    LtItemViewHolder(LtItemAdapter adapter) {
        this.adapter = adapter;
    }
}
