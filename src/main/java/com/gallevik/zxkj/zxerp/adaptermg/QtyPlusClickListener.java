/*
 * Handles the plus button of a WaitOutAdapter row. It raises the quantity by one, up to maxQty,
 * stores it in qtyMap and on every item with the matching SKU id, and redraws the list. At the cap
 * it shows a toast saying the quantity exceeds what can be shipped.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.WaitOutBean;

class QtyPlusClickListener implements View.OnClickListener {
    final WaitOutAdapter adapter;
    final WaitOutHolder holder;
    /**
     * The row's need quantity, which the field may not go above.
     */
    final int maxQty;

    QtyPlusClickListener(WaitOutAdapter adapter, WaitOutHolder holder, int maxQty) {
        this.adapter = adapter;
        this.holder = holder;
        this.maxQty = maxQty;
    }

    @Override
    public void onClick(View v) {
        //calculate the current number
        String qtyString = holder.qtyEdit.getText().toString();
        if (qtyString.equals("")) {
            qtyString = "0";
        }
        int qty = Integer.parseInt(qtyString);
        if (qty == 0) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }

        // With maxQty 3, a field showing 2 becomes 3 and is saved. A field showing 3 stays as it
        // is and the toast appears.
        if (qty < maxQty) {
            qty++;
            adapter.qtyMap.put((String) v.getTag(), String.valueOf(qty));
            holder.addButton.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.VISIBLE);
            for (WaitOutBean.DataBean bean : adapter.items) {
                if (bean.getSku_id().equals(v.getTag())) {
                    bean.setQty(qty + "");
                }
            }
            Log.d("加号走了", "走了走了");
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "超出可出库数量", Toast.LENGTH_SHORT).show();
        }
    }
}
