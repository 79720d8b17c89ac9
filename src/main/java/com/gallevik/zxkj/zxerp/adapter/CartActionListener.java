/*
 * Callback contract that the cart adapter's click listeners report to for selection, quantity and
 * delete actions. Flags and quantities are passed as strings, with "1" meaning select and "0"
 * meaning deselect.
 */
package com.gallevik.zxkj.zxerp.adapter;

public interface CartActionListener {
    void setProductChecked(String productId, String isSelect);    //设置商品是否选中
    void setSkuChecked(String rowId, String isSelect);    //设置sku是否选中
    void changeQuantity(String rowId, String quantity);    //修改数量
    void deleteItem(String rowId);    //删除
    void showQuantityDialog(String min,String max, String rowId);    //显示数量对话框
}
