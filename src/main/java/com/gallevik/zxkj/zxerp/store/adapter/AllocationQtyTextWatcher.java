/*
 * Checks each edit of a focused quantity field and writes the result into the row's detail bean.
 * Empty text or "0" stores "0" and shows the zero tip. Negative or non-numeric text only shows a
 * toast. A number above the actual out quantity is replaced by that quantity. Only
 * afterTextChanged does any work.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;

class AllocationQtyTextWatcher implements TextWatcher
{
    final AllocationQtyFocusListener focusListener;
    final View view;

    AllocationQtyTextWatcher(AllocationQtyFocusListener focusListener, View v)
    {
        this.focusListener = focusListener;
        this.view = v;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // The row is read from the field's tag on every change rather than fixed when the watcher
        // is made, so a reused field that was retagged writes to its new row's bean.
        AllocationDetailBean.DataBean.DetailBean detail = focusListener.adapter.details.get((int) view.getTag());
        String outQtyStr = detail.getActual_out_qty();

        String qtyStr = s.toString();
        if(qtyStr.equals("") || qtyStr.equals("0"))
        {
            focusListener.holder.minusButton.setVisibility(View.GONE);
            focusListener.holder.zeroTipText.setVisibility(View.VISIBLE);
            detail.setQty("0");
        }
        else
        {
            // "00" or "-" reach this point.
            int qty;
            try
            {
                qty = Integer.parseInt(qtyStr);
            }
            catch (NumberFormatException e)
            {
                // Text that is not a whole number in int range is handled like a negative value.
                qty = -1;
            }
            // A negative or unparsable entry leaves the bean's quantity and the button state as
            // they were.
            if(qty < 0)
            {
                Toast.makeText(focusListener.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
            }
            else
            {
                focusListener.holder.zeroTipText.setVisibility(View.GONE);
                focusListener.holder.minusButton.setVisibility(View.VISIBLE);

                // The actual out quantity string must parse as an int.
                int outQty = Integer.parseInt(outQtyStr);
                if(outQty < qty)
                {
                    // Example: with an actual out quantity of "5", typing "8" shows and stores "5"
                    // and raises a toast. The setText call runs afterTextChanged again with "5",
                    // which then takes the store branch.
                    focusListener.holder.qtyEdit.setText(outQtyStr);
                    detail.setQty(outQtyStr);
                    Toast.makeText(focusListener.adapter.context, "超出出库数量", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    detail.setQty(qtyStr);
                }
            }
        }
    }
}
