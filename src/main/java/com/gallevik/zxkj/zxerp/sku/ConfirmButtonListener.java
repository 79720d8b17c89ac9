/*
 * Builds cart entries from the per-SKU quantities the adapter holds and hands them to the fragment
 * as one string. Each entry carries the SKU id, its quantity and the popup's shared priceType.
 * When nothing with a non-zero count is chosen, a toast asks the user to pick a specification
 * first.
 */
package com.gallevik.zxkj.zxerp.sku;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Turns the SKU adapter's buy counts into cart items and passes them to the fragment.
 */
class ConfirmButtonListener implements View.OnClickListener {
    final SkuPopup dialog;

    ConfirmButtonListener(SkuPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Keys become SKU ids and values become buy counts, so {"12":"2","13":"0"} yields one cart
        // item, for SKU 12 with count 2.
        HashMap<String, String> HashMap = dialog.skuAdapter.getNumbers();
        if (!HashMap.isEmpty()) {
            // cartItems is replaced on every click, so earlier items never accumulate.
            dialog.cartItems = new ArrayList<>();
            for (String key : HashMap.keySet()) {
                // Keys whose count is the string "0" are skipped.
                if (!HashMap.get(key).equals("0")) {
                    AddCartMyBean cartObj = new AddCartMyBean();
                    cartObj.setSku_id(key);
                    cartObj.setBuy_num(HashMap.get(key));
                    cartObj.setPrice_type(dialog.priceType);
                    dialog.cartItems.add(cartObj);
                }
            }
            // The list is empty here when every count was "0", and that case gets the same toast
            // as an empty map.
            if (dialog.cartItems.size() > 0) {
                // The payload is the list's toString(), so its format depends on how AddCartMyBean
                // implements toString.
                String json = dialog.cartItems.toString();

                dialog.fragment.addToCart(json);


            } else {
                Toast.makeText(dialog.fragment.getActivity(), "请先选择规格", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(dialog.fragment.getActivity(), "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
}
