/*
 * Holds one SKU row's name, price and quantity views and a nested list, so recycled rows skip the
 * lookups.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.ListView;
import android.widget.TextView;

class SkuViewHolder {
   public  ListView nestedList;
    public  TextView nameView;
    public TextView priceView;
    public TextView qtyView;
    final SkuListAdapter owner;

    SkuViewHolder(SkuListAdapter owner) {
        this.owner = owner;
    }
}
