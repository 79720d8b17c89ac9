/*
 * After every edit of a row's quantity field, this toggles that row's minus button and zero tip
 * through the holder reached via parent. It then stores the raw text as the actual stock of the
 * list item at the position held in the view's tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;

class ActualStockWatcher implements TextWatcher {
    final ScanQtyFocusListener parent;
    final View view;

    ActualStockWatcher(ScanQtyFocusListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String qty = s.toString();
        // Empty text and exactly "0" both count as zero here; "00" does not match and parses to 0
        // below, so it shows the minus button instead.
        if (qty.equals("") || qty.equals("0")) {
            parent.holder.minusButton.setVisibility(View.GONE);
            parent.holder.zeroTipText.setVisibility(View.VISIBLE);
        } else {
            int val;
            try {
                val = Integer.parseInt(qty);
            } catch (NumberFormatException e) {
                // Text that is not a whole number in int range is handled like a negative value.
                val = -1;
            }
            if (val < 0) {
                Toast.makeText(parent.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
            } else {
                parent.holder.zeroTipText.setVisibility(View.GONE);
                parent.holder.minusButton.setVisibility(View.VISIBLE);
            }
        }
        // The tag must be an Integer position. The text is stored even after a toast rejected it,
        // so "-3" still lands in the item.
        StoreScanCodeBean.DataBean.ListBean item = parent.adapter.items.get((Integer) view.getTag());
        item.setActualStock(qty);
    }
}
