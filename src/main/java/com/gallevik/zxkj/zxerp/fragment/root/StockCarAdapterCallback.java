/*
 * Routes row actions from StockCarAdapter back to the FragmentStockCar held by the
 * StockCarListCallback that created it. Delete, product check, SKU check and quantity change each
 * call the matching fragment method. A quantity dialog request opens the fragment's cartBottomBar.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import com.gallevik.zxkj.zxerp.adapter.CartActionListener;

class StockCarAdapterCallback implements CartActionListener
{
    private final StockCarListCallback callback;

    /**
     * Every call reads the fragment through callback.stockCar, so each action goes to whatever
     * fragment that callback holds.
     */
    StockCarAdapterCallback(StockCarListCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void deleteItem(String cart_id)
    {
        callback.stockCar.deleteCartItem(cart_id);
    }

    @Override
    public void setProductChecked(String product_id, String is_select)
    {
        callback.stockCar.selectProduct(product_id, is_select);
    }

    @Override
    public void showQuantityDialog(String product_id, final String sku_id, String count)
    {
        callback.stockCar.cartBottomBar.show(product_id, sku_id, count);
    }

    @Override
    public void setSkuChecked(String sku_id, String is_select)
    {
        callback.stockCar.selectCartRow(sku_id, is_select);
    }

    @Override
    public void changeQuantity(String cart_id, String quantity)
    {
        callback.stockCar.updateCartNum(cart_id, quantity);
    }
}
