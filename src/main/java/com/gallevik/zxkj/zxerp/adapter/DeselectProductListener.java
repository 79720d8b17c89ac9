/*
 * Click handler on the selected-product marker that asks the callback to deselect the whole
 * product.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.holder.CartViewHolder;

class DeselectProductListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final CartViewHolder holder;
    final String productId;

    DeselectProductListener(StockCarAdapter adapter, CartViewHolder holder, String productId) {
        this.adapter = adapter;
        this.holder = holder;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the selected marker is visible, so a click on a hidden view sends
        // nothing. It passes "0" with the product id and writes the id to the debug log.
        if (holder.selectedView.getVisibility() == View.VISIBLE) {
            adapter.listener.setProductChecked(productId, "0");
            Log.d("我是橙色按钮我进来了",productId);
        }
    }
}
