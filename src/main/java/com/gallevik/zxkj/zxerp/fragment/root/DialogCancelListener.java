/*
 * Dialog button handler for FragmentStockCar that only cancels the dialog and leaves the cart
 * untouched.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
    private final FragmentStockCar stockCar;

    DialogCancelListener(FragmentStockCar stockCar)
    {
        this.stockCar = stockCar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
