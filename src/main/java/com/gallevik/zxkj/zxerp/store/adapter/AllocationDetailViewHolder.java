/*
 * Caches the image and four text views of one read-only allocation detail row, found once at
 * inflation, together with the adapter that created it.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AllocationDetailViewHolder
{
    final AllocationDetailAdapter adapter;
    public ImageView imageView;
    public TextView productNameText;
    public TextView skuText;
    public TextView outQtyText;
    public TextView inQtyText;

    AllocationDetailViewHolder(AllocationDetailAdapter adapter)
    {
        this.adapter = adapter;
    }
}
