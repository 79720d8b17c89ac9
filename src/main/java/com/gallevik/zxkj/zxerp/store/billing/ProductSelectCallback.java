/*
 * Bridges the product adapter to the wheel picker. When a product's promotion tag is tapped, its
 * promotions are mapped by description to a unique id in onlineParams, and the descriptions are
 * shown as picker items. ProductPickListener applies the choice to the given sku.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.gallevik.zxkj.zxerp.store.adapter.ProductSelectListener;

import java.util.List;
import java.util.Set;

/**
 * 商品选择回调
 */
class ProductSelectCallback implements ProductSelectListener {
    final OrderPriceCallback parent;

    ProductSelectCallback(OrderPriceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onActivitySelected(String tagName, String skuId, List<StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct.Products.ProductsActivity> products) {
        // Cleared first so promotions from a product chosen earlier do not appear in this picker.
        parent.activity.onlineParams.clear();
        for (StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct.Products.ProductsActivity pa : products) {
            // Two promotions with the same description share one key, so only the last one can be
            // chosen.
            parent.activity.onlineParams.put(pa.getDesc(), pa.getUnique_id());
        }
        Set<String> strings = parent.activity.onlineParams.keySet();
        WheelPickerPopup pickerPopup = new WheelPickerPopup(parent.activity, tagName);
        pickerPopup.show(strings, parent.activity.rootLayout);
        pickerPopup.setCallback(new ProductPickListener(this, pickerPopup, skuId));
    }
}
