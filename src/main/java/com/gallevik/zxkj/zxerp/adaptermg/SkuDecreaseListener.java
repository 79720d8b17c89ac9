/*
 * Handles a minus-button click for a CartAdapter row. It reads the count from the row's input
 * rather than from the quantities map, lowers it by one and stores it under the button's sku_id
 * tag. An empty or "0" input only resets the buttons and leaves the map untouched.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;

class SkuDecreaseListener implements View.OnClickListener {

    final CartAdapter owner;
    final SkuViewHolder holder;

    SkuDecreaseListener(CartAdapter owner, SkuViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int num = holder.quantityInput.getText().toString().equals("") ? 0 : Integer.parseInt(holder.quantityInput.getText().toString());
        if (num == 0) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
            holder.quantityInput.setText(String.valueOf(0));
        } else {
            // For example, input "3" stores "2" and sets num to 2 on every SKU with that id.
            owner.quantities.put((String) v.getTag(), String.valueOf(--num));
            for (GoodsDetailBean.DataBean.SkuListBean sku : owner.skus) {
                if (sku.getSku_id().equals(v.getTag())) {
                    sku.setNum(num);
                }
            }
            Log.d("减号走了", "走了走了");
            owner.handler.updateNumbers();
            owner.notifyDataSetChanged();
        }
    }
}
