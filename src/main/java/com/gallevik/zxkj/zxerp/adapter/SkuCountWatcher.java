package com.gallevik.zxkj.zxerp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Description:sku数量监听
 */
class SkuCountWatcher implements TextWatcher {
    /**
     * The CardFocusListener this watcher reads its row, adapter and bound from; its position field
     * is used as the upper bound, not a list index.
     */
    final CardFocusListener holder;

    SkuCountWatcher(CardFocusListener holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String numText = s.toString();
        // An empty box or a zero bound only restores the views and leaves the stored quantity
        // untouched.
        if (numText.equals("") || holder.position == 0) {
            holder.holder.zeroHint.setVisibility(View.GONE);
            holder.holder.minusButton.setVisibility(View.VISIBLE);
        } else {
            // Input type is numeric, but a value beyond int range makes parseInt throw, so it is
            // taken as the nearest int extreme.
            int quantity;
            try {
                quantity = Integer.parseInt(numText);
            } catch (NumberFormatException e) {
                quantity = numText.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
            // Values strictly below the bound are stored as typed; equal or larger values fall
            // through and are clamped to the bound.
            if (quantity < holder.position) {
                if (quantity < 0) {
                    holder.holder.zeroHint.setVisibility(View.GONE);
                    holder.holder.minusButton.setVisibility(View.VISIBLE);
                    Toast.makeText(holder.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
                } else {
                    holder.holder.zeroHint.setVisibility(View.GONE);
                    holder.holder.minusButton.setVisibility(View.VISIBLE);
                    // Quantities are keyed by the SKU id held in quantityEdit's tag, so that tag
                    // must be set to the SKU id for this row.
                    holder.adapter.quantities.put((String) holder.holder.quantityEdit.getTag(), String.valueOf(quantity));
                    for (CommodityDetailBean.DataBean.SkuListBean item : holder.adapter.skuList) {
                        if (item.getSku_id().equals((String) holder.holder.quantityEdit.getTag())) {
                            item.setNum(quantity);
                        }
                    }
                    // The callback runs before the list redraws, so it sees the updated item
                    // numbers.
                    holder.adapter.changeListener.updateSkuNum();
                    holder.adapter.notifyDataSetChanged();
                    Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");
                }
            } else {
                holder.holder.zeroHint.setVisibility(View.VISIBLE);
                holder.holder.minusButton.setVisibility(View.VISIBLE);
                // Clamp: with a bound of 5, typing 7 stores "5" and warns that stock is short.
                holder.adapter.quantities.put((String) holder.holder.quantityEdit.getTag(), String.valueOf(holder.position));
                for (CommodityDetailBean.DataBean.SkuListBean item : holder.adapter.skuList) {
                    if (item.getSku_id().equals((String) holder.holder.quantityEdit.getTag())) {
                        item.setNum(holder.position);
                    }
                }
                holder.adapter.changeListener.updateSkuNum();
                holder.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");

                Toast.makeText(holder.adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
