/*
 * Plain holder for the views of group and child rows in the cart list. It has no constructor or
 * logic, and every public field stays null until the code that inflates a row assigns it. A given
 * row only fills the fields its layout has, so code reading a field must know which row type it
 * holds.
 */
package com.gallevik.zxkj.zxerp.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the group and child row views of the cart list (StockCarAdapter).
 */
public class CartViewHolder {
    public TextView decreaseView;
    public TextView decreaseDisabledView;
    public ImageView uncheckedView;
    public ImageView unselectedView;
    public ImageView checkedView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView skuStrView;
    public TextView stockView;
    public EditText quantityEdit;
    public TextView quantityView;
    public TextView priceView;
    public TextView emptyView;
    public ImageView deleteView;
    public TextView increaseView;
    public ImageView selectedView;
    public ImageView picView;
    public TextView productNameView;
    public TextView wholePriceView;
    public TextView priceLabelView;
    public TextView priceIntView;
    public TextView priceDecimalView;
    public TextView maxPriceIntView;
    public TextView maxPriceDecimalView;
    public ImageView leftIconView;
    public ImageView rightIconView;
    public View groupView;
}
