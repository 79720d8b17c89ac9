/*
 * Holds the views of one cart row and the adapter that created it. The quantity click listeners
 * use it to read the row's current quantity text and to reach the adapter's item list.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

class CartItemViewHolder extends RecyclerView.ViewHolder {

    TextView priceText;
    TextView quantityText;
    ImageView minusButton;
    ImageView plusButton;
    TextView nameText;
    TextView specText;
    TextView attrOneText;
    TextView attrTwoText;

    /**
     * The listeners bound to this row are given the adapter directly, not through this field.
     */
    final StoreShopCartAdapter adapter;

    /**
     * The ids must exist in the home_item_store_cut layout that StoreShopCartAdapter inflates.
     * attrOneText and attrTwoText hold the first two parts of the sku.
     */
    public CartItemViewHolder(StoreShopCartAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = ((TextView) itemView.findViewById(R.id.home_item_product_name));
        this.specText = ((TextView) itemView.findViewById(R.id.home_item_product_attr));
        this.minusButton = ((ImageView) itemView.findViewById(R.id.ic_minus));
        this.plusButton = ((ImageView) itemView.findViewById(R.id.ic_plus));
        this.quantityText = ((TextView) itemView.findViewById(R.id.quantity));
        this.attrOneText = (TextView) itemView.findViewById(R.id.sku1);
        this.attrTwoText = (TextView) itemView.findViewById(R.id.sku2);
        this.priceText = ((TextView) itemView.findViewById(R.id.home_item_product_price));
    }

}
