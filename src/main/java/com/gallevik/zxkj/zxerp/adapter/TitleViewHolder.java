/*
 * Holds one row's title TextView together with a reference to its PackageAdapter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

class TitleViewHolder {
    public TextView title;
    final PackageAdapter parent;

    TitleViewHolder(PackageAdapter packageAdapter) {
        this.parent = packageAdapter;
    }
}
