/*
 * Caches the TextViews of one return row, stored as the row's tag, so ReturnFormAdapter rebinds
 * recycled rows without calling findViewById again.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

class ReturnFormViewHolder {
    final ReturnFormAdapter owner;

    public TextView orderSnView;
    public TextView returnSnView;
    public TextView createdByView;
    public TextView createdAtView;


    public TextView examineStatusView;
    public TextView returnStatusView;
    public TextView extraView;

    ReturnFormViewHolder(ReturnFormAdapter adapter){
        this.owner = adapter;
    }
}
