/*
 * Groups one row's views in a holder with no logic: the view fields start null and are set and
 * read by outside code.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

/**
 * Caches the views of one scanned row; the listeners use it to reach the quantity field and the
 * zero-tip and minus controls.
 */
class ScanCodeViewHolder {
    /**
     * Fixed at construction, so code that holds only the row can still reach its ScanCodeAdapter.
     */
    final ScanCodeAdapter adapter;

    ImageView productImage;
    ImageView selectedIcon;
    ImageView unselectedIcon;
    TextView productNameText;
    TextView skuText;
    TextView stockText;
    TextView locateText;
    TextView plusButton;
    ExtendedEditText actualStockEdit;
    TextView zeroTipText;
    TextView minusButton;
    ImageView removeButton;

    ScanCodeViewHolder(ScanCodeAdapter adapter) {
        this.adapter = adapter;
    }
}
