/*
 * Caches one CartAdapter row's views; the plus, minus, focus and text listeners hold a reference
 * to it to read the quantity input and toggle the add and minus buttons.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

class SkuViewHolder {
    public ExtendedEditText quantityInput;
    public RelativeLayout outOfStockLayout;
    public RelativeLayout inStockLayout;
    public TextView addButton;
    public TextView minusButton;
    public TextView plusButton;
    public TextView styleText;
    public TextView stockText;
    public TextView priceText;
}
