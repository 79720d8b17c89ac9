/*
 * Handles a tap on a row's minus button: it parses the row's count input, treating empty text as
 * zero. When the count is not zero it lowers it by one, saves it in the adapter's quantities map
 * under the button's SKU tag and in the matching SKU bean, then refreshes the list and calls
 * updateCallback.refreshSkuNums. At zero it only shows the zero view, hides the minus button and
 * writes "0" into the input.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Description:减号点击事件
 */
class DecreaseClickListener implements View.OnClickListener {
    final SkuListAdapter2 adapter;
    final SkuViewHolder holder;

    DecreaseClickListener(SkuListAdapter2 adapter, SkuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String quantity = holder.countInput.getText().toString();
        if (quantity.equals("")) {
            quantity = "0";
        }
        int fCount = Integer.parseInt(quantity);
        if (fCount == 0) {
            holder.zeroCountView.setVisibility(View.VISIBLE);
            holder.decreaseView.setVisibility(View.GONE);
            holder.countInput.setText(String.valueOf(fCount));
        } else {
            // Input "3" saves "2". Input "1" saves "0", which getView shows as an empty input with
            // the zero view.
            fCount--;
            adapter.quantities.put((String) v.getTag(), String.valueOf(fCount));
            for (CommodityDetailBean.DataBean.SkuListBean i : adapter.items) {
                if (i.getSku_id().equals(v.getTag())) {
                    i.setNum(fCount);
                    adapter.notifyDataSetChanged();
                }
            }
            Log.d("减号走了", "走了走了");
            adapter.updateCallback.refreshSkuNums();
        }
    }
}
