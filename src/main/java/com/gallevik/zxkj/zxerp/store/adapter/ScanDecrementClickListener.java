/*
 * Handles a scanned row's minus button: it lowers the actual stock by one, writes it to the item
 * and stops at zero by showing the zero tip in place of the minus button.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;

class ScanDecrementClickListener implements View.OnClickListener
{
    final ScanCodeAdapter adapter;
    final ScanCodeViewHolder holder;

    ScanDecrementClickListener(ScanCodeAdapter adapter, ScanCodeViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String currentQty = holder.actualStockEdit.getText().toString();
        // An empty field is read as 0; any other text must parse as an int.
        if(currentQty.equals(""))
        {
            currentQty = "0";
        }
        int oldQty = Integer.parseInt(currentQty);

        // At 0 the item is left unchanged. A step from 1 to 0 writes "0" but keeps the minus
        // button until the next press.
        if(oldQty == 0)
        {
            holder.zeroTipText.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        else
        {
            int newQty = oldQty - 1;

            holder.actualStockEdit.setText("" + newQty);

            StoreScanCodeBean.DataBean.ListBean entity = adapter.items.get((int) v.getTag());
            entity.setActualStock("" + newQty);
        }
    }
}
