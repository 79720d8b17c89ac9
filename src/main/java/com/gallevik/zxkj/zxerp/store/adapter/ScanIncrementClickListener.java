/*
 * Handles a scanned row's plus button: it raises the actual stock by one, shows the minus button
 * instead of the zero tip and stores the new value in the item.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;

class ScanIncrementClickListener implements View.OnClickListener
{
    final ScanCodeAdapter adapter;
    final ScanCodeViewHolder holder;

    ScanIncrementClickListener(ScanCodeAdapter adapter, ScanCodeViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String currentQty = holder.actualStockEdit.getText().toString();
        // An empty field counts as 0, so the first press gives 1; unlike the allocation rows,
        // there is no upper limit.
        if(currentQty.equals(""))
        {
            currentQty = "0";
        }
        int newQty = Integer.parseInt(currentQty) + 1;

        holder.actualStockEdit.setText("" + newQty);
        holder.zeroTipText.setVisibility(View.GONE);
        holder.minusButton.setVisibility(View.VISIBLE);

        StoreScanCodeBean.DataBean.ListBean entity = adapter.items.get((int) v.getTag());
        entity.setActualStock("" + newQty);
    }
}
