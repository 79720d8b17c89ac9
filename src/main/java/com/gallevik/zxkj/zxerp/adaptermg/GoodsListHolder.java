/*
 * Fields are public and set by GoodsListAdapter. The price is spread over four text views plus an
 * original-price view, and owner is fixed at construction.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one goods row: picture, name, stock, price range and sold-out overlay.
 */
class GoodsListHolder {
    final GoodsListAdapter owner;

    public ImageView pictureImage;
    public TextView nameText;
    public TextView priceText1;
    public TextView priceText2;
    public TextView priceText3;
    public TextView priceText4;
    public TextView originalPriceText;
    public TextView stockText;
    public RelativeLayout soldOutLayout;

    GoodsListHolder(GoodsListAdapter adapter) {
        this.owner = adapter;
    }
}
