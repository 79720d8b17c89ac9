/*
 * Caches the name text and the selection image of one category row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

class CommodityClassifyImageHolder {
    TextView nameText;
    ImageView imageView;
}
