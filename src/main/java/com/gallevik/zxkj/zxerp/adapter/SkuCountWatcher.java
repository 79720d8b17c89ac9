/*
 * Checks a SKU count typed into a row's quantityEdit against the stock held by its
 * CardFocusListener. Empty text or zero stock only shows minusButton and saves nothing. A negative
 * number shows a toast and saves nothing. A number from zero to one below stock is saved in the
 * adapter's quantities map and in the matching skuList bean. A number at or above stock saves the
 * stock instead and shows an out-of-stock toast. Each saving path then calls
 * changeListener.updateSkuNum and refreshes the list.
 */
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
     * The CardFocusListener this watcher reads its row, adapter and stock bound from.
     */
    final CardFocusListener focusListener;

    SkuCountWatcher(CardFocusListener focusListener) {
        this.focusListener = focusListener;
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
        // With stock 0 every entry ends here, so nothing is saved for a row without stock.
        if (numText.equals("") || focusListener.stock == 0) {
            focusListener.holder.zeroHint.setVisibility(View.GONE);
            focusListener.holder.minusButton.setVisibility(View.VISIBLE);
        } else {
            // Input type is numeric, but a value beyond int range makes parseInt throw, so it is
            // taken as the nearest int extreme.
            int quantity;
            try {
                quantity = Integer.parseInt(numText);
            } catch (NumberFormatException e) {
                // "-99999999999" becomes Integer.MIN_VALUE and takes the negative branch with its
                // toast.
                quantity = numText.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
            if (quantity < focusListener.stock) {
                // Only values below stock reach here. With stock 8, typing "-2" gives the toast,
                // while typing "5" saves "5".
                if (quantity < 0) {
                    focusListener.holder.zeroHint.setVisibility(View.GONE);
                    focusListener.holder.minusButton.setVisibility(View.VISIBLE);
                    Toast.makeText(focusListener.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
                } else {
                    focusListener.holder.zeroHint.setVisibility(View.GONE);
                    focusListener.holder.minusButton.setVisibility(View.VISIBLE);
                    // Quantities are keyed by the SKU id held in quantityEdit's tag, so that tag
                    // must be set to the SKU id for this row.
                    focusListener.adapter.quantities.put((String) focusListener.holder.quantityEdit.getTag(), String.valueOf(quantity));
                    for (CommodityDetailBean.DataBean.SkuListBean item : focusListener.adapter.skuList) {
                        if (item.getSku_id().equals((String) focusListener.holder.quantityEdit.getTag())) {
                            item.setNum(quantity);
                        }
                    }
                    // Called only after both the map and the bean hold the new count.
                    focusListener.adapter.changeListener.updateSkuNum();
                    focusListener.adapter.notifyDataSetChanged();
                    Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");
                }
            } else {
                focusListener.holder.zeroHint.setVisibility(View.VISIBLE);
                focusListener.holder.minusButton.setVisibility(View.VISIBLE);
                // With stock 8, typing "20" saves "8" and sets the bean's num to 8, while the text
                // is left as typed here.
                focusListener.adapter.quantities.put((String) focusListener.holder.quantityEdit.getTag(), String.valueOf(focusListener.stock));
                for (CommodityDetailBean.DataBean.SkuListBean item : focusListener.adapter.skuList) {
                    if (item.getSku_id().equals((String) focusListener.holder.quantityEdit.getTag())) {
                        item.setNum(focusListener.stock);
                    }
                }
                focusListener.adapter.changeListener.updateSkuNum();
                focusListener.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");

                Toast.makeText(focusListener.adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
