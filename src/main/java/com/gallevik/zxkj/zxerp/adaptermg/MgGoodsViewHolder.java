/*
 * A plain view container created by MgGoodsAdapter, with owner fixed at construction. The public
 * fields are null until the adapter assigns them, and soldOutView and stockLayout are separate
 * views.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one goods row; the cart button carries the product id in its tag.
 */
class MgGoodsViewHolder {
    final MgGoodsAdapter owner;

    public ImageView imageView;
    public TextView nameView;
    public TextView priceView1;
    public TextView priceView2;
    public TextView priceView3;
    public TextView priceView4;
    public TextView originalPriceView;
    public TextView codeView;
    public RelativeLayout stockLayout;
    public ImageView cartButton;
    public ImageView soldOutView;

    MgGoodsViewHolder(MgGoodsAdapter adapter) {
        this.owner = adapter;
    }
}
