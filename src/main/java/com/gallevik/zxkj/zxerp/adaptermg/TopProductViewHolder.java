/*
 * Caches the rank, name, pay count and image views of a TopGoodsAdapter row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

class TopProductViewHolder {
    TextView rankText;
    TextView nameText;
    TextView payNumText;
    public ImageView image;
}
