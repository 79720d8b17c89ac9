/*
 * Caches the views of one ScanSkuListAdapter row: group rows fill only the product name view, and
 * SKU rows fill the other four.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import android.widget.ImageView;
import android.widget.TextView;

public class ScanSkuViewHolder {
    final ScanSkuListAdapter adapter;
    public TextView productNameView;
    public TextView skuStrView;
    public TextView stockView;
    public TextView priceView;
    public ImageView checkView;

    public ScanSkuViewHolder(ScanSkuListAdapter adapter){
        this.adapter = adapter;
    }
}
