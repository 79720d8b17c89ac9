/*
 * Holds the text view of one tag row, which TagListAdapter caches as the row's tag.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

public class TagHolder {
    public TextView tagView;

    final TagListAdapter owner;

    public TagHolder(TagListAdapter owner) {
        this.owner = owner;
    }
}
