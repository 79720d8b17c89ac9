/*
 * Checks text typed into a focused quantity input against the row's stock limit, which is held in
 * the owner's position field. Valid counts below the limit are stored in quantities and on the
 * matching SKUs. Counts at or above the limit are cut down to it with a toast, and negative counts
 * get a toast and are not stored. Each stored change calls handler.updateNumbers and redraws the
 * list, after which getView writes the text back from quantities.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;

class SkuTextWatcher implements TextWatcher{
    final SkuFocusListener owner;

    SkuTextWatcher(SkuFocusListener owner){
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Empty text, or a row with zero stock, only switches to the minus button and stores
        // nothing.
        if (text.equals("") || owner.position == 0) {
            owner.holder.addButton.setVisibility(View.GONE);
            owner.holder.minusButton.setVisibility(View.VISIBLE);
        } else {
            // More digits than an int can hold count as above any limit; other unparsable text
            // is left as typed.
            int num;
            try {
                num = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // For example, "99999999999" matches and becomes Integer.MAX_VALUE, so it is
                // clamped below; "-" or "+" on its own does not match and is ignored.
                if (!text.matches("\\+?\\d+")) {
                    return;
                }
                num = Integer.MAX_VALUE;
            }
            if (num < owner.position) {
                if (num < 0) {
                    owner.holder.addButton.setVisibility(View.GONE);
                    owner.holder.minusButton.setVisibility(View.VISIBLE);
                    Toast.makeText(owner.owner.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
                } else {
                    // Zero lands here and is stored as "0", which getView then draws as an empty
                    // input.
                    owner.holder.addButton.setVisibility(View.GONE);
                    owner.holder.minusButton.setVisibility(View.VISIBLE);
                    owner.owner.quantities.put((String) owner.holder.quantityInput.getTag(), String.valueOf(num));
                    for (GoodsDetailBean.DataBean.SkuListBean sku : owner.owner.skus) {
                        if (sku.getSku_id().equals((String) owner.holder.quantityInput.getTag())) {
                            sku.setNum(num);
                        }
                    }
                    owner.owner.handler.updateNumbers();
                    owner.owner.notifyDataSetChanged();
                    Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");
                }
            } else {
                // For example, with stock 10, both "12" and exactly "10" store "10" and show the
                // out-of-stock toast; both buttons stay visible.
                owner.holder.addButton.setVisibility(View.VISIBLE);
                owner.holder.minusButton.setVisibility(View.VISIBLE);
                owner.owner.quantities.put((String) owner.holder.quantityInput.getTag(), String.valueOf(owner.position));
                for (GoodsDetailBean.DataBean.SkuListBean sku : owner.owner.skus) {
                    if (sku.getSku_id().equals((String) owner.holder.quantityInput.getTag())) {
                        sku.setNum(owner.position);
                    }
                }
                owner.owner.handler.updateNumbers();
                owner.owner.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");
                Toast.makeText(owner.owner.context, "库存不足", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
