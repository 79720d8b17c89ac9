/*
 * Holds the views of both row kinds: group rows fill the location, expected, actual and indicator
 * fields; child rows fill the name, SKU and quantity fields.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

class WarehousingViewHolder {
    public TextView locateText;
    public TextView expectText;
    public TextView actualText;
    public TextView childNameText;
    public TextView childSkuText;
    public TextView childQtyText;
    public ImageView indicatorImage;
}
