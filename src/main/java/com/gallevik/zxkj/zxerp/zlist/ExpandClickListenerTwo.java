/*
 * Click handler for an expand bar in CustomListAdapterTwo. It reports the holder's layout position
 * to that adapter's ExpandListener.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.view.View;

class ExpandClickListenerTwo implements View.OnClickListener {
    final CustomListAdapterTwo adapter;
    final GroupViewHolderTwo holder;

    ExpandClickListenerTwo(CustomListAdapterTwo adapter, GroupViewHolderTwo holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reading the position at click time means it reflects any moves since the bind.
        adapter.expandListener.onExpandToggle(holder.getLayoutPosition());
    }
}
