/*
 * Caches a tab row's label and badge views, which TabAdapter creates and fills.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

public class TabViewHolder {
    final TabAdapter owner;

    public TabViewHolder(TabAdapter ownerInstance) {
        owner = ownerInstance;
    }

    public TextView label;
    public TextView badge;
}
