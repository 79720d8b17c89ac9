/*
 * Holds the views of one CustomListAdapterTwo group row. createGroupHolder fills the public fields
 * after construction, and the holder also keeps the adapter that created it.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class GroupViewHolderTwo extends RecyclerView.ViewHolder {

    public ListView childList;
    public TextView title;
    public LinearLayout expandLayout;
    public TextView expandText;
    public ImageView expandIcon;

    final CustomListAdapterTwo adapter;
    public GroupViewHolderTwo(CustomListAdapterTwo adapter,View view) {//view 放到holder方便使用
        super(view);
        this.adapter = adapter;
    }
}
