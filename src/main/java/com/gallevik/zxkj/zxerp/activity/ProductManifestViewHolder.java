/*
 * Cache of one manifest row's views. ProductManifestAdapter fills it when a row is first inflated
 * and reads it back from the row's tag on reuse.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ProductManifestViewHolder{
    final ProductManifestActivity activity;
    public ImageView productImage;
    public TextView nameText;
    public TextView skuText;
    public TextView expectQtyText;
    public TextView lackQtyText;
    public TextView actualQtyText;

    ProductManifestViewHolder(ProductManifestActivity activity) {
        this.activity = activity;
    }
}
