/*
 * Keeps a row's primary and secondary text views plus the ActivityDetailAdapter that owns it.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class TextViewHolder
{
    final ActivityDetailAdapter adapter;
    TextView primaryText;
    TextView secondaryText;

    TextViewHolder(ActivityDetailAdapter adapter)
    {
        this.adapter = adapter;
    }
}
