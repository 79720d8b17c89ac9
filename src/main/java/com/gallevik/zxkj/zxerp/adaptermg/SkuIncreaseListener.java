/*
 * Handles a plus-button click for a CartAdapter row; position holds that row's stock from getView.
 * The click reads the current count from the input and, if it is still below stock, raises it by
 * one and stores it under the button's sku_id. It then updates the matching SKUs, notifies the
 * popup and redraws; at or above stock it only shows an out-of-stock toast.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;

class SkuIncreaseListener implements View.OnClickListener {
    final CartAdapter owner;
    final SkuViewHolder holder;
    final int position;

    SkuIncreaseListener(CartAdapter owner, SkuViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 刚进页面时,输入框/按钮显示状态: input text -> "", addButton: VISIBLE, minusButton = GONE
        int num = holder.quantityInput.getText().toString().equals("") ? 0 : Integer.parseInt(holder.quantityInput.getText().toString());
        if (num == 0) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }

        // For example, with stock 5, input "4" stores "5"; the next click sees 5, which is not
        // below 5, and shows the toast.
        if (num < position){
            owner.quantities.put((String) v.getTag(), String.valueOf(++num));
            holder.addButton.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.VISIBLE);

            for (GoodsDetailBean.DataBean.SkuListBean sku : owner.skus) {
                if (sku.getSku_id().equals(v.getTag())) {
                    sku.setNum(num);
                }
            }
            Log.d("加号走了", "走了走了");

            owner.handler.updateNumbers();

            owner.notifyDataSetChanged();
        } else {
            Toast.makeText(owner.context, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
