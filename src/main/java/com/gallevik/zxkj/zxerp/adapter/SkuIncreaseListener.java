/*
 * Handles the increase button of one SKU row, with maxStock being the parsed stock of the SKU
 * bound when getView set this listener. An empty field counts as 0. While the count is below
 * maxStock it adds one, stores the new count under the button's SKU id tag, sets num on each SKU
 * bean with that id, swaps to the decrease button, refreshes the popup's stock counts and rebinds
 * the list.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

class SkuIncreaseListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final SkuViewHolder holder;
    final int maxStock;

    SkuIncreaseListener(SkuAdapter adapter, SkuViewHolder holder, int maxStock) {
        this.adapter = adapter;
        this.holder = holder;
        this.maxStock = maxStock;
    }

    @Override
    public void onClick(View view) {
        String currentNumString = holder.countEdit.getText().toString();
        if(currentNumString.equals("")){
            currentNumString = "0";
        }
        int CurrentNum = Integer.parseInt(currentNumString);
        if (CurrentNum == 0) {
            holder.addView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
        }
        // With maxStock 5, a field of 4 becomes 5, while a field of 5 only shows the shortage
        // toast; with stock 0 nothing can be added.
        if (CurrentNum < maxStock) {
            CurrentNum++;
            adapter.numbers.put((String) view.getTag(), String.valueOf(CurrentNum));
            holder.addView.setVisibility(View.GONE);
            holder.decreaseView.setVisibility(View.VISIBLE);

            for(CommodityDetailBean.DataBean.SkuListBean skuListBean : adapter.skus){
                if(skuListBean.getSku_id().equals(view.getTag())){
                    skuListBean.setNum(CurrentNum);
                }
            }
            Log.d("加号走了","走了走了");
            adapter.callback.refreshStockCounts();
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context,"库存不足",Toast.LENGTH_SHORT).show();
        }
    }
}
