/*
 * Plain row holder for ReturnCommodityActivity. Its view fields start null and are set by the code
 * that inflates the row; it also keeps a reference to the owning activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the returnable product row views that ReturnCommodityAdapter binds.
 */
class ReturnProductViewHolder {
    ImageView image;
    TextView name;
    TextView sku;
    TextView price;
    TextView qty;
    TextView extra;
    TextView returnable;
    RelativeLayout clickArea;

    final ReturnCommodityActivity activity;

    ReturnProductViewHolder(ReturnCommodityActivity activity) {
        this.activity = activity;
    }
}
