/*
 * Keeps one tag row's text view so a recycled row is rebound without another lookup.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

public class ProductTagViewHolder {
    public TextView tagNameView;
    final ProductTagAdapter adapter;

    public ProductTagViewHolder(ProductTagAdapter adapter) {
        this.adapter = adapter;
    }
}
