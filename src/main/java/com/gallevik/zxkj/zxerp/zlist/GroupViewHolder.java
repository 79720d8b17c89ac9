/*
 * Holds the views of one CustomListAdapter group row. createGroupHolder fills these public fields
 * right after construction, and the holder also keeps a reference to the adapter that made it.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class GroupViewHolder extends RecyclerView.ViewHolder {
    public ListView childList;
    public TextView title;
    public LinearLayout expandLayout;
    public TextView expandText;
    public ImageView expandIcon;

    final CustomListAdapter adapter;
    public GroupViewHolder(CustomListAdapter adapter,View view) {

        super(view);
        this.adapter = adapter;
    }
}
