/*
 * Sends the clicked view's Integer tag to the PackageAdapter's listener as a position; a missing
 * tag throws on unboxing.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final PackageAdapter parent;

    TagClickListener(PackageAdapter packageAdapter) {
        this.parent = packageAdapter;
    }

    @Override
    public void onClick(View v) {
        this.parent.listener.onItemClick((Integer) v.getTag());
    }
}
