/*
 * Holds the views of one ExpandableScanCodeAdapter row; group rows fill only groupName, child rows
 * fill the other fields.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.widget.ImageView;
import android.widget.TextView;

public class ScanCodeViewHolder {
    public TextView skuName, stock, price, marketPrice, groupName;
    public ImageView image;
    final ExpandableScanCodeAdapter adapter;

    public ScanCodeViewHolder(ExpandableScanCodeAdapter adapter) {
        this.adapter = adapter;
    }
}
