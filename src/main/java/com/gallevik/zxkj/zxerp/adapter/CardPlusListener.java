/*
 * Reads the row's field (empty counts as 0) and compares it with the stock captured when getView
 * bound the row. If below, it stores num+1 in adapter.quantities and on each bean with the
 * button's SKU id, calls changeListener.updateSkuNum and rebinds. Otherwise it shows a toast and
 * stores nothing.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Adds one to the quantity, capped by stock.
 */
class CardPlusListener implements View.OnClickListener {
    final SkuCardAdapter adapter;
    final CardViewHolder holder;
    final int stock;

    CardPlusListener(SkuCardAdapter skuCardAdapter, CardViewHolder cardViewHolder, int stock) {
        this.adapter = skuCardAdapter;
        this.holder = cardViewHolder;
        this.stock= stock;
    }

    public void onClick(View v) {
        String numText = holder.quantityEdit.getText().toString();
        if (numText.equals("")) {
            numText = "0";
        }

        int num = Integer.parseInt(numText);
        // These visibility changes only last when the increment below is refused, because an
        // accepted increment reverses them at once.
        if (num == 0) {
            holder.zeroHint.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        // With stock 5, field "4" becomes 5, while field "5" shows the toast.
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
            adapter.changeListener.updateSkuNum();
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }

}
