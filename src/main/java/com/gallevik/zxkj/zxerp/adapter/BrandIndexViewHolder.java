/*
 * Keeps one brand row's name view, so a recycled row is rebound without another findViewById.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

public class BrandIndexViewHolder {
    public TextView brandNameView;
    final BrandIndexAdapter adapter;

    public BrandIndexViewHolder(BrandIndexAdapter adapter) {
        this.adapter = adapter;
    }
}
