/*
 * A RecyclerView holder for send rows, with an icon, a title, a container layout, a list and a
 * count view. The constructor sets only the adapter, so the view fields start null until they are
 * assigned.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class SendViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout container;
    public ListView listView;
    public TextView countView;
    final SendAdapter adapter;

    public SendViewHolder(SendAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
