package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.holder.CartViewHolder;

/**
 * Select-all for one product. It acts only while the unselected icon is visible, so a click on a
 * stale view sends no duplicate request.
 */
class SelectProductListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final CartViewHolder holder;
    final String productId;

    SelectProductListener(StockCarAdapter adapter, CartViewHolder holder, String productId) {
        this.adapter = adapter;
        this.holder = holder;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        if (holder.unselectedView.getVisibility() == View.VISIBLE) {
            adapter.listener.setProductChecked(productId, "1");
            Log.d("我是白色按钮我进来了",productId);
        }
    }
}
