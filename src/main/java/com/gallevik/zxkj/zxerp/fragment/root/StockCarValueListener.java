/*
 * Forwards a result from an OnResultListener source to FragmentStockCar.updateCartNum, passing id
 * as the cart id and value as the new quantity.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import com.gallevik.zxkj.zxerp.cart.OnResultListener;

class StockCarValueListener implements OnResultListener
{
    private final FragmentStockCar stockCar;

    StockCarValueListener(FragmentStockCar stockCar)
    {
        this.stockCar = stockCar;
    }

    @Override
    public void onResult(String id, String value)
    {
        stockCar.updateCartNum(id, String.valueOf(value));
    }
}
