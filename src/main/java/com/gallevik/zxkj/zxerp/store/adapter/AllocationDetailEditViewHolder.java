/*
 * Caches the views of one editable allocation row, found once at inflation, so that rebinding and
 * the row's click, focus and text listeners reach them without repeated findViewById lookups.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

class AllocationDetailEditViewHolder
{
    final AllocationDetailEditAdapter adapter;
    public TextView productNameText;
    public ImageView imageView;
    public TextView skuText;
    public TextView outQtyText;
    public TextView plusButton;
    public ExtendedEditText qtyEdit;
    public TextView zeroTipText;
    public TextView minusButton;

    AllocationDetailEditViewHolder(AllocationDetailEditAdapter adapter)
    {
        this.adapter = adapter;
    }
}
