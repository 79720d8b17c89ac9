/*
 * Public views for one row, all set by WarehouseDetailAdapter. The scanned count has an editable
 * field plus add, minus and plus buttons, and the production period has start and end text views.
 * owner never changes after construction.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

/**
 * Views of one warehousing detail row: product, codes, expected and scanned quantity, batch and production dates.
 */
class WarehouseDetailHolder {
    final WarehouseDetailAdapter owner;

    public TextView productNameView;
    public TextView productCodeView;
    public TextView skuCodeView;
    public TextView expectQtyView;
    public TextView addButton;
    public TextView minusButton;
    public TextView plusButton;
    public ExtendedEditText scanNumEdit;
    public TextView batchNumberView;
    public ImageView produceImageView;
    public TextView produceStartView;
    public TextView produceEndView;

    WarehouseDetailHolder(WarehouseDetailAdapter adapter) {
        this.owner = adapter;
    }
}
