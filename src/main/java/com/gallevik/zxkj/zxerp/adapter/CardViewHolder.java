/*
 * Each field stays null until SkuCardAdapter assigns it, and the holder has no logic of its own.
 * The final adapter reference lets code that holds only a holder reach the adapter that made it.
 * The quantity field is the app's ExtendedEditText rather than a plain EditText.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

/**
 * Holds the row views that SkuCardAdapter binds.
 */
class CardViewHolder {
    ExtendedEditText quantityEdit;
    TextView zeroHint;
    TextView minusButton;
    TextView styleText;
    TextView priceText;
    RelativeLayout stockContainer;
    RelativeLayout outOfStockView;
    RelativeLayout inStockView;
    TextView stockText;
    TextView minBuyText;
    LinearLayout minBuyContainer;
    TextView maxBuyText;
    LinearLayout maxBuyContainer;
    TextView plusButton;

    final SkuCardAdapter adapter;

    CardViewHolder(SkuCardAdapter adapter) {
        this.adapter = adapter;
    }
}
