/*
 * Dialog click handler that calls FragmentStockCar.clearCart whichever button it is attached to,
 * without checking which.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.content.DialogInterface;

class StockCarConfirmListener implements DialogInterface.OnClickListener
{
    private final FragmentStockCar stockCar;

    StockCarConfirmListener(FragmentStockCar stockCar)
    {
        this.stockCar = stockCar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        stockCar.clearCart();
    }
}
