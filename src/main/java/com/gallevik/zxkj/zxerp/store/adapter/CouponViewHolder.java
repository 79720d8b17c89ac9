package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

/**
 * Caches the row's text views so findViewById runs only when a row is first inflated.
 */
class CouponViewHolder
{
    final CouponAdapter adapter;
    public TextView descriptionText;
    public TextView conditionText;
    public TextView remarkText;
    public TextView nameText;

    CouponViewHolder(CouponAdapter adapter)
    {
        this.adapter = adapter;
    }
}
