/*
 * Runs after each edit of a focused count field, using the holder, adapter and stock that its
 * SkuFocusListener captured. A valid count is stored in the adapter's map under the field's SKU id
 * tag and copied into the matching SKU beans, then refreshStockCounts and notifyDataSetChanged
 * run. A count at or above stock is clamped to stock and a shortage toast is shown.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Checks a typed count against the stock ceiling that the focus listener holds.
 */
class SkuTextWatcher implements TextWatcher {
    final SkuFocusListener listener;

    SkuTextWatcher(SkuFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String input = s.toString();
        // An emptied field, or a row with zero stock, only swaps the buttons and leaves the map
        // alone, so the last stored count stays.
        if (input.equals("") || listener.stock == 0) {
            listener.holder.addView.setVisibility(View.GONE);
            listener.holder.decreaseView.setVisibility(View.VISIBLE);
        } else {
            int num;
            try {
                num = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                // A whole number outside the int range is taken as the nearest int bound.
                if (!input.matches("-?\\d+")) {
                    // Text that is not a whole number, such as "1a", is rethrown unchanged.
                    throw e;
                }
                num = input.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
            // The test is strict: with stock 10, typing 9 stores 9, while typing 10 goes to the
            // clamp branch, which stores the same 10 but also shows the toast.
            if (num < listener.stock) {
                // A negative value only shows a warning and stores nothing.
                if (num < 0) {
                    listener.holder.addView.setVisibility(View.GONE);
                    listener.holder.decreaseView.setVisibility(View.VISIBLE);
                    Toast.makeText(listener.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
                } else {
                    listener.holder.addView.setVisibility(View.GONE);
                    listener.holder.decreaseView.setVisibility(View.VISIBLE);
                    listener.adapter.numbers.put((String) listener.holder.countEdit.getTag(), String.valueOf(num));

                    for(CommodityDetailBean.DataBean.SkuListBean skuListBean : listener.adapter.skus){
                        if(skuListBean.getSku_id().equals(listener.holder.countEdit.getTag())){
                            skuListBean.setNum(num);
                        }
                    }
                    listener.adapter.callback.refreshStockCounts();
                    listener.adapter.notifyDataSetChanged();
                    Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");
                }
            } else {
                // Above the ceiling, for example 25 with stock 10, the map and beans get 10, and
                // the rebind then shows 10 in the field.
                listener.holder.addView.setVisibility(View.VISIBLE);
                listener.holder.decreaseView.setVisibility(View.VISIBLE);
                listener.adapter.numbers.put((String) listener.holder.countEdit.getTag(), String.valueOf(listener
                        .stock));

                for(CommodityDetailBean.DataBean.SkuListBean skuListBean : listener.adapter.skus){
                    if(skuListBean.getSku_id().equals(listener.holder.countEdit.getTag())){
                        skuListBean.setNum(listener.stock);
                    }
                }
                listener.adapter.callback.refreshStockCounts();
                listener.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");
                Toast.makeText(listener.adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
