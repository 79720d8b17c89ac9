/*
 * Holds references to the image, text and layout views of one goods row so they need not be looked
 * up again. It also keeps the GoodsListAdapter it was built with, and every view field stays null
 * until assigned.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one goods row of GoodsListAdapter.
 */
class GoodsViewHolder {
    final GoodsListAdapter adapter;

    ImageView buyButton;
    ImageView soldOutBadge;
    ImageView picture;
    TextView nameText;
    TextView marketPriceText;
    TextView wholePriceText;
    TextView codeText;
    TextView unitText;
    TextView specText;
    TextView saleNumText;
    TextView stockText;
    TextView label1Text;
    TextView label2Text;
    RelativeLayout soldOutLayout;

    GoodsViewHolder(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }
}
