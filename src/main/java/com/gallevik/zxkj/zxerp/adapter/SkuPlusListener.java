/*
 * Parses the field (empty as 0) and checks it against the stock captured when getView bound this
 * row. Below stock, num+1 goes into adapter.quantities and onto each bean whose id matches the
 * button's tag, then refreshCounts runs and the list rebinds. At or above stock, only a toast is
 * shown.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Adds one to a SKU's quantity, capped by the row's stock count.
 */
class SkuPlusListener implements View.OnClickListener {
    final SkuListAdapter adapter;
    final SkuViewHolder holder;
    final int stock;

    SkuPlusListener(SkuListAdapter skuListAdapter, SkuViewHolder skuViewHolder, int stock) {
        this.adapter = skuListAdapter;
        this.holder = skuViewHolder;
        this.stock= stock;
    }

    public void onClick(View v) {
        String numText = holder.quantityEdit.getText().toString();
        if (numText.equals("")) {
            numText = "0";
        }

        int num = Integer.parseInt(numText);
        // This only has a lasting effect when the increment below is refused; an accepted
        // increment undoes it straight away.
        if (num == 0) {
            holder.zeroHint.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        // With stock 3, field "2" becomes 3, while field "3" shows the toast and stores nothing.
        if (num < stock) {
            ++num;
            String skuId = (String) v.getTag();
            adapter.quantities.put(skuId, String.valueOf(num));

            holder.zeroHint.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.VISIBLE);
            for (CommodityDetailBean.DataBean.SkuListBean bean : adapter.skuList) {
                if (bean.getSku_id().equals(v.getTag())) {
                    bean.setNum(num);
                }

            }
            Log.d("加号走了", "走了走了");
            adapter.changeListener.refreshCounts();
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }

}
