/*
 * Caches the views of one settlement product row so ProductGroupAdapter looks them up only when
 * the row is first inflated.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ProductViewHolder {
    TextView nameText;
    TextView skuText;
    TextView totalText;
    TextView numText;
    TextView wholePriceText;
    TextView sellingPriceText;
    TextView actionButton;
    TextView extraText;
    RelativeLayout activityLayout;
}
