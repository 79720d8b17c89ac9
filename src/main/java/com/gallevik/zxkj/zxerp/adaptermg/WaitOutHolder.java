/*
 * Public views set by WaitOutAdapter. Quantities appear both as fixed text (real and needed) and
 * as an editable field with minus and plus buttons. owner is fixed at construction.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

/**
 * Views of one outbound SKU row. The row's listeners keep the holder, so it follows the recycled view.
 */
class WaitOutHolder {
    final WaitOutAdapter owner;

    public ImageView productImageView;
    public TextView productNameView;
    public TextView skuTextView;
    public TextView unitView;
    public TextView realQtyView;
    public TextView needQtyView;
    public TextView addButton;
    public TextView minusButton;
    public TextView plusButton;
    public ExtendedEditText qtyEdit;

    WaitOutHolder(WaitOutAdapter adapter) {
        this.owner = adapter;
    }
}
