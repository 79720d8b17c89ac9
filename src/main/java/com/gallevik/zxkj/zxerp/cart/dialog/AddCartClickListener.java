/*
 * Turns the quantities chosen in the popup's SKU adapter into cart beans and passes them to the
 * activity's addToCart; if nothing nonzero was chosen, it shows a prompt toast instead.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;

import java.util.ArrayList;
import java.util.HashMap;

class AddCartClickListener implements View.OnClickListener {
    final SkuSelectPopup popup;

    AddCartClickListener(SkuSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> quantities = this.popup.skuAdapter.getQuantities();
        if (quantities.isEmpty()) {
            Toast.makeText(this.popup.activity, "请先选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is replaced on every click, so beans from an earlier click never carry over,
        // and its order follows HashMap key iteration, which is unspecified.
        this.popup.cartItems = new ArrayList();
        for (String id : quantities.keySet()) {
            // Only the exact string "0" is skipped, so {a:"2", b:"0"} yields a single bean for a.
            if (!quantities.get(id).equals("0")) {
                AddCartMyBean item = new AddCartMyBean();
                item.setSku_id(id);
                item.setBuy_num(quantities.get(id));
                item.setPrice_type(this.popup.priceType);
                this.popup.cartItems.add(item);
            }
        }
        if (this.popup.cartItems.size() > 0) {
            // The activity receives the list's string form, which ArrayList builds from each
            // bean's toString.
            this.popup.activity.addToCart(this.popup.cartItems.toString());
        } else {
            Toast.makeText(this.popup.activity, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
}
