/*
 * Handles the decrease button of one SKU row, where an empty field counts as 0. At 0 it shows the
 * add button, hides itself and writes "0" into the field. Above 0 it lowers the count by one, for
 * example from "3" to 2, and stores it under the button's SKU id tag. It then sets num on every
 * SKU bean with that id, refreshes the popup's stock counts and rebinds the list.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

class SkuDecreaseListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final SkuViewHolder holder;

    SkuDecreaseListener(SkuAdapter adapter, SkuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        String currentNumString = holder.countEdit.getText().toString();
        if (currentNumString.equals("")) {
            currentNumString = "0";
        }
        int CurrentNum = Integer.parseInt(currentNumString);
        if (CurrentNum == 0) {
            holder.addView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
            holder.countEdit.setText(String.valueOf(0));
        } else {
            CurrentNum--;
            adapter.numbers.put((String) view.getTag(), String.valueOf(CurrentNum));

            for(CommodityDetailBean.DataBean.SkuListBean skuListBean : adapter.skus){
                if(skuListBean.getSku_id().equals(view.getTag())){
                    skuListBean.setNum(CurrentNum);
                }
            }
            Log.d("减号走了","走了走了");
            adapter.callback.refreshStockCounts();
            adapter.notifyDataSetChanged();
        }
    }
}
