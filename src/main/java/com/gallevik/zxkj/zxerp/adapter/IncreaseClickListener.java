/*
 * Handles a tap on a row's plus button: it parses the row's count input, treating empty text as
 * zero. When the count is below the row's stock it adds one, saves the count in the adapter's
 * quantities map and the matching SKU bean, and shows the minus button. It then refreshes the list
 * and calls updateCallback.refreshSkuNums. Otherwise it only shows a short out-of-stock toast.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Description:加号点击事件
 */
class IncreaseClickListener implements View.OnClickListener {
    final SkuListAdapter2 adapter;
    final SkuViewHolder holder;
    /**
     * The row's stock, parsed in getView. Counts may reach it but never pass it through this
     * button.
     */
    final int maxStock;

    IncreaseClickListener(SkuListAdapter2 adapter, SkuViewHolder holder, int maxStock) {
        this.adapter = adapter;
        this.holder = holder;
        this.maxStock = maxStock;
    }

    @Override
    public void onClick(View v) {
        String quantity = holder.countInput.getText().toString();
        if (quantity.equals("")) {
            quantity = "0";
        }
        // 获取输入框的数字
        int fCount = Integer.parseInt(quantity);
        if (fCount == 0) {
            holder.zeroCountView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
        }
        // 判断库存是否足够
        if (fCount < maxStock) {
            // 加一操作
            fCount++;
            // With maxStock 5, input "4" becomes 5 and input "5" only shows the toast.
            adapter.quantities.put((String) v.getTag(), String.valueOf(fCount));
            holder.zeroCountView.setVisibility(View.GONE);
            holder.decreaseView.setVisibility(View.VISIBLE);

            for (CommodityDetailBean.DataBean.SkuListBean i : adapter.items) {
                if (i.getSku_id().equals(v.getTag())) {
                    i.setNum(fCount);
                    adapter.notifyDataSetChanged();
                }
            }
            Log.d("加号走了", "走了走了");
            adapter.updateCallback.refreshSkuNums();
        } else {
            Toast.makeText(adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
