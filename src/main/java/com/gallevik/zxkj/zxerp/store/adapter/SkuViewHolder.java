/*
 * Caches the seven TextViews of a scanned SKU row, filled once by ScanSkuAdapter.getView and kept
 * in the row's tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class SkuViewHolder {
    final ScanSkuAdapter adapter;
    public TextView productNameText;
    public TextView productCodeText;
    public TextView barcodeText;
    public TextView wholePriceText;
    public TextView marketPriceText;
    public TextView skuText;
    public TextView stockText;

    SkuViewHolder(ScanSkuAdapter adapter) {
        this.adapter = adapter;
    }
}
