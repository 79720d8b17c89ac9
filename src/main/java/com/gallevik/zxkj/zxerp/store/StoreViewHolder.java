/*
 * Caches the name, price, count and status TextViews of one StoreAdapter row, so they are looked
 * up only once.
 */
package com.gallevik.zxkj.zxerp.store;

import android.widget.TextView;

class StoreViewHolder {
  final StoreAdapter parent;

  TextView nameView;
  TextView priceView;
  TextView countView;
  TextView statusView;

  StoreViewHolder(StoreAdapter parent) {
    this.parent = parent;
  }
}
