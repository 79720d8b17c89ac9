/*
 * Click handler for a group row's expand bar. It passes the row's current layout position to the
 * CustomListAdapter's ExpandListener.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final CustomListAdapter adapter;
    final GroupViewHolder holder;
    ExpandClickListener(CustomListAdapter adapter, GroupViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time.
        adapter.expandListener.onExpandToggle(holder.getLayoutPosition());
    }
}
