/*
 * Checks the text typed into a WaitOutAdapter quantity field after each change and copies it into
 * the adapter. A value above the row's maxQty is clamped to maxQty with a toast, and a
 * non-negative value within range is stored as typed. Results go into qtyMap, keyed by the field's
 * SKU tag, and onto every item with that SKU id, followed by notifyDataSetChanged. The watcher
 * reaches the holder, the adapter and the limit through the QtyFocusChangeListener that created
 * it.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.WaitOutBean;

class QtyTextWatcher implements TextWatcher {
    /**
     * Supplies the holder, the adapter and maxQty.
     */
    final QtyFocusChangeListener listener;

    QtyTextWatcher(QtyFocusChangeListener listener) {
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
        String qtyText = s.toString();
        // Empty text or a zero limit stores nothing; the row only switches to the minus button.
        if (qtyText.equals("") || listener.maxQty == 0) {
            listener.holder.addButton.setVisibility(View.GONE);
            listener.holder.minusButton.setVisibility(View.VISIBLE);
        } else {
            int quantityNumber;
            try {
                quantityNumber = Integer.parseInt(qtyText);
            } catch (NumberFormatException e) {
                // A run of digits too long for an int counts as over the limit, so it gets
                // clamped. Any other text that will not parse is ignored.
                if (!qtyText.matches("\\d+")) {
                    return;
                }
                quantityNumber = Integer.MAX_VALUE;
            }
            if (quantityNumber > listener.maxQty) {
                listener.holder.addButton.setVisibility(View.VISIBLE);
                listener.holder.minusButton.setVisibility(View.VISIBLE);
                // With maxQty 5 and 12 typed, qtyMap gets "5" and the matching items get "5".
                listener.adapter.qtyMap.put((String) listener.holder.qtyEdit.getTag(), String.valueOf(listener.maxQty));
                for (WaitOutBean.DataBean bean : listener.adapter.items) {
                    if (bean.getSku_id().equals((String) listener.holder.qtyEdit.getTag())) {
                        bean.setQty(listener.maxQty + "");
                    }
                }
                listener.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");
                Toast.makeText(listener.adapter.context, "超出可出库数量", Toast.LENGTH_SHORT).show();
            } else if (quantityNumber < 0) {
                listener.holder.addButton.setVisibility(View.GONE);
                listener.holder.minusButton.setVisibility(View.VISIBLE);
                Toast.makeText(listener.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
            } else {
                listener.holder.addButton.setVisibility(View.GONE);
                listener.holder.minusButton.setVisibility(View.VISIBLE);
                // A value within range, 0 included, is stored unchanged under the SKU id.
                listener.adapter.qtyMap.put((String) listener.holder.qtyEdit.getTag(), String.valueOf(quantityNumber));
                for (WaitOutBean.DataBean bean : listener.adapter.items) {
                    if (bean.getSku_id().equals((String) listener.holder.qtyEdit.getTag())) {
                        bean.setQty(quantityNumber + "");
                    }
                }
                listener.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");
            }
        }
    }
}
