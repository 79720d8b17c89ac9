/*
 * Lowers a row's quantity by one from the minus button. Empty text counts as 0, and at 0 it only
 * shows the zero hint, hides minus and writes "0". Otherwise the new value goes into
 * adapter.quantities and onto each bean with the button's SKU id, then changeListener.updateSkuNum
 * runs and the list rebinds.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

class CardMinusListener implements View.OnClickListener {
    final SkuCardAdapter adapter;
    final CardViewHolder holder;

    CardMinusListener(SkuCardAdapter skuCardAdapter, CardViewHolder cardViewHolder) {
        this.adapter = skuCardAdapter;
        this.holder = cardViewHolder;
    }

    public void onClick(View v) {
        String numText = holder.quantityEdit.getText().toString();
        if (numText.equals("")) {
            numText = "0";
        }

        int num = Integer.parseInt(numText);
        if (num == 0) {
            holder.zeroHint.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
            holder.quantityEdit.setText(String.valueOf(0));
        } else {
            --num;
            // The tag is the row's SKU id, set on minusButton by getView; e.g. field "3" stores
            // "2".
            String skuId = (String) v.getTag();
            adapter.quantities.put(skuId, String.valueOf(num));

            for (CommodityDetailBean.DataBean.SkuListBean bean : adapter.skuList) {
                if (bean.getSku_id().equals(v.getTag())) {
                    bean.setNum(num);
                }
            }
            Log.d("减号走了", "走了走了");
            adapter.changeListener.updateSkuNum();
            // The rebind redraws a stored "0" as an empty field with the zero hint.
            adapter.notifyDataSetChanged();
        }
    }

}
