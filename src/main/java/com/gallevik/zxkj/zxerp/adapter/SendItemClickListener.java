/*
 * On a click, passes the holder's layout position, read at click time, to the send adapter's
 * expandListener through onExpandToggle.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class SendItemClickListener implements View.OnClickListener {
    final SendAdapter adapter;
    final SendViewHolder holder;

    SendItemClickListener(SendAdapter adapter, SendViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.expandListener.onExpandToggle(holder.getLayoutPosition());
    }
}
