/*
 * Handles the plus button of an editable allocation row: it raises the quantity by one unless that
 * would pass the line's actual out quantity. On success it stores the new value in the detail bean
 * and shows the minus button again in place of the zero tip.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;

class AllocationIncrementClickListener implements View.OnClickListener
{
    final AllocationDetailEditAdapter adapter;
    final AllocationDetailEditViewHolder holder;

    AllocationIncrementClickListener(AllocationDetailEditAdapter adapter, AllocationDetailEditViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String currentQty = holder.qtyEdit.getText().toString();
        if(currentQty.equals(""))
        {
            currentQty = "0";
        }
        int newQty = Integer.parseInt(currentQty) + 1;

        AllocationDetailBean.DataBean.DetailBean detail = adapter.details.get((int) v.getTag());

        // Example: with an actual out quantity of "3" and "3" in the field, newQty is 4, so only a
        // toast naming 4 appears and both the field and the bean stay at 3.
        if(Integer.parseInt(detail.getActual_out_qty()) < newQty)
        {
            Toast.makeText(adapter.context, newQty + "超出出库数量", Toast.LENGTH_SHORT).show();
        }
        else
        {
            holder.qtyEdit.setText("" + newQty);
            holder.zeroTipText.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.VISIBLE);
            detail.setQty("" + newQty);
        }
    }
}
