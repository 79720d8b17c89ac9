/*
 * Handles the minus button of a WaitOutAdapter row. It lowers the quantity shown in the field by
 * one and writes it to qtyMap and to every item with the same SKU id, then redraws the list.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.bean.WaitOutBean;

class QtyMinusClickListener implements View.OnClickListener {
    final WaitOutAdapter adapter;
    final WaitOutHolder holder;

    QtyMinusClickListener(WaitOutAdapter adapter, WaitOutHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //calculate the current number
        String qtyString = holder.qtyEdit.getText().toString();
        // An empty field counts as zero.
        if (qtyString.equals("")) {
            qtyString = "0";
        }
        int qty = Integer.parseInt(qtyString);
        // At zero nothing is stored, and the row switches back to the add button.
        if (qty == 0) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
            holder.qtyEdit.setText(String.valueOf(0));
        } else {
            qty--;
            // The button's tag holds the SKU id set in getView, and that id is the map key.
            adapter.qtyMap.put((String) v.getTag(), String.valueOf(qty));
            for (WaitOutBean.DataBean bean : adapter.items) {
                if (bean.getSku_id().equals(v.getTag())) {
                    bean.setQty(qty + "");
                }
            }
            Log.d("减号走了", "走了走了");
            adapter.notifyDataSetChanged();
        }
    }
}
