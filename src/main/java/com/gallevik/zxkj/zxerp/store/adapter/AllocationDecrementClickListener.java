/*
 * Handles the minus button of an editable allocation row: it lowers the quantity in the field by
 * one, copies it into the row's detail bean and never goes below zero.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;

class AllocationDecrementClickListener implements View.OnClickListener
{
    final AllocationDetailEditAdapter adapter;
    final AllocationDetailEditViewHolder holder;

    AllocationDecrementClickListener(AllocationDetailEditAdapter adapter, AllocationDetailEditViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String currentQty = holder.qtyEdit.getText().toString();
        // An empty field counts as 0; any other text must parse as an int.
        if(currentQty.equals(""))
        {
            currentQty = "0";
        }
        int oldQty = Integer.parseInt(currentQty);

        // At 0 the count does not go negative: the zero tip replaces the minus button and the bean
        // is left unchanged. A step from 1 to 0 writes "0" but keeps the minus button until the
        // next press.
        if(oldQty == 0)
        {
            holder.zeroTipText.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        else
        {
            int newQty = oldQty - 1;

            holder.qtyEdit.setText("" + newQty);

            AllocationDetailBean.DataBean.DetailBean detail = adapter.details.get((int) v.getTag());
            detail.setQty("" + newQty);
        }
    }
}
