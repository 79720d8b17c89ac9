/*
 * Runs after each edit of a focused quantity field, attached by SkuFocusListener2. Empty text, or
 * a row with zero stock, only toggles the zero hint and minus button. Otherwise the parsed number,
 * with anything at or above stock replaced by stock, is written to adapter.quantities under the
 * field's SKU id tag and to the matching beans. It then calls changeListener.refreshCounts and
 * notifyDataSetChanged.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Checks typed quantities against the row's stock (focusListener.stock) and writes accepted
 * values to the map and the beans.
 */
class SkuQuantityWatcher implements TextWatcher {
    final SkuFocusListener2 focusListener;

    SkuQuantityWatcher(SkuFocusListener2 focusListener) {
        this.focusListener = focusListener;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        String numText = s.toString();
        // Nothing is stored in this branch, so deleting the digits of "3" leaves "3" in the map
        // and bean; with zero stock a typed value is not stored.
        if (numText.equals("") || focusListener.stock == 0) {
            focusListener.holder.zeroHint.setVisibility(View.GONE);
            focusListener.holder.minusButton.setVisibility(View.VISIBLE);

        } else {
            // TYPE_CLASS_NUMBER allows digits only; a value too large for int is treated as
            // above stock.
            int num;
            try {
                num = Integer.parseInt(numText);
            } catch (NumberFormatException e) {
                num = Integer.MAX_VALUE;
            }
            // With stock 5, "3" stores 3, while "9" takes the else branch and stores 5 with a
            // toast.
            if (num < focusListener.stock) {
                if (num < 0) {
                    focusListener.holder.zeroHint.setVisibility(View.GONE);
                    focusListener.holder.minusButton.setVisibility(View.VISIBLE);

                    Toast.makeText(focusListener.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
                } else {

                    focusListener.holder.zeroHint.setVisibility(View.GONE);
                    focusListener.holder.minusButton.setVisibility(View.VISIBLE);

                    // The field's plain tag holds the row's SKU id, set by getView on each bind.
                    focusListener.adapter.quantities.put((String) focusListener.holder.quantityEdit.getTag(), String.valueOf(num));
                    for (CommodityDetailBean.DataBean.SkuListBean bean : focusListener.adapter.skuList) {
                        if (bean.getSku_id().equals(focusListener.holder.quantityEdit.getTag())) {
                            bean.setNum(num);
                        }

                    }
                    focusListener.adapter.changeListener.refreshCounts();
                    // The rebind redraws rows from the map, and selectedPosition keeps focus on
                    // the field being typed into.
                    focusListener.adapter.notifyDataSetChanged();
                    Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");

                }
            } else {

                focusListener.holder.zeroHint.setVisibility(View.VISIBLE);
                focusListener.holder.minusButton.setVisibility(View.VISIBLE);

                // The field text is not changed here; the rebind from notifyDataSetChanged sets it
                // to the stored stock, so "9" becomes "5".
                focusListener.adapter.quantities.put((String) focusListener.holder.quantityEdit.getTag(), String.valueOf(focusListener.stock));
                for (CommodityDetailBean.DataBean.SkuListBean bean : focusListener.adapter.skuList) {
                    if (bean.getSku_id().equals(focusListener.holder.quantityEdit.getTag())) {
                        bean.setNum(focusListener.stock);
                    }

                }
                focusListener.adapter.changeListener.refreshCounts();
                focusListener.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");

                Toast.makeText(focusListener.adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
