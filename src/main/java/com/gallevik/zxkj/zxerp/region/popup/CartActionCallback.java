/*
 * Callback the SKU picker uses to hand its quantity adapter and window to whoever owns the cart
 * action.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;

public interface CartActionCallback {

    void onCartAction(View anchor, CartAdapter skuListAdapter, PopupWindow popupWindow);
    /**
     * Same as above, with the price mode added.
     */
    void onCartActionWithText(View anchor, CartAdapter skuListAdapter, String priceMode, PopupWindow popupWindow);

}
