/*
 * Receives a title, the tapped product's SKU id and its activity list, which can be null, when a
 * settlement activity button is tapped.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct.Products.ProductsActivity;

import java.util.List;

public interface ProductSelectListener {
    void onActivitySelected(String title, String skuId, List<ProductsActivity> activities);
}
