/*
 * Keeps the number, creation time and status text views of one allocation row, plus its adapter.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class AllocationViewHolder
{
    final AllocationAdapter adapter;
    public TextView allotSnText;
    public TextView createdAtText;
    public TextView statusText;

    AllocationViewHolder(AllocationAdapter adapter)
    {
        this.adapter = adapter;
    }
}
