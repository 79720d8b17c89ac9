/*
 * Groups one row's views in a holder with no logic: each view field starts null and is set and
 * read by outside code, while the adapter reference is fixed at construction.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验货入库行的控件，由 ReturnAdapter2 在创建行时填入；labelText 显示选中的货位
 */
class ReturnInfoViewHolder {
    final ReturnAdapter2 adapter;

    TextView productNameText;
    TextView clickWholePriceText;
    TextView clickQtyText;
    TextView labelText;
    TextView dateText;
    TextView batchText;
    RelativeLayout itemLayout;
    RelativeLayout dateLayout;
    RelativeLayout batchLayout;
    RelativeLayout extraLayout;

    ReturnInfoViewHolder(ReturnAdapter2 adapter) {
        this.adapter = adapter;
    }
}
