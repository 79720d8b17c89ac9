/*
 * Runs when a promotion is confirmed in a product's wheel picker. It looks up the promotion's
 * unique id by its description in onlineParams, sets it on every order item with the same sku, and
 * then requests the order price again.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.RequestStoreOrderPriceBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

/**
 * 商品选择监听
 */
class ProductPickListener implements WheelPickerCallback {

    final ProductSelectCallback parent;
    final WheelPickerPopup dialog;
    final String skuId;

    ProductPickListener(ProductSelectCallback parent, WheelPickerPopup dialog, String skuId) {
        this.parent = parent;
        this.dialog = dialog;
        this.skuId = skuId;
    }

    @Override
    public void onConfirm(View view) {
        String selectedItem = dialog.getSelectedItem();
        // onlineParams was filled by ProductSelectCallback for this picker. An unknown label gives
        // null, which is then written to the items.
        String uniqueId = parent.parent.activity.onlineParams.get(selectedItem);
        for (int i = 0; i < parent.parent.activity.orderItems.size(); i++) {
            RequestStoreOrderPriceBean bean = parent.parent.activity.orderItems.get(i);
            // Every order item with this sku is updated, not only the first match.
            if (skuId.equals(bean.getSku_id())) {
                bean.setUnique_id(uniqueId);
                parent.parent.activity.orderItems.set(i, bean);
            }
        }
        // 再次请求门店下单前
        parent.parent.activity.requestOrderPrice();
    }
}
