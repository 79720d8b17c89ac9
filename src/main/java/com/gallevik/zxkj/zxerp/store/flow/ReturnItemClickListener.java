/*
 * Adapter item-click hook created by the return list callback; each click passes the tapped view
 * and row position to the activity's loadLocate.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import com.gallevik.zxkj.zxerp.store.adapter.OnItemClickListener;

class ReturnItemClickListener implements OnItemClickListener {
    private final ReturnListCallback parent;

    ReturnItemClickListener(ReturnListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View view, int position) {
        parent.activity.loadLocate(view, position);
    }
}// ReturnItemClickListener
