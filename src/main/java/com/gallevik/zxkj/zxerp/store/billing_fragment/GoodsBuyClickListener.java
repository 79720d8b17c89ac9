/*
 * Opens the product detail on the cashier screen when a product's cart icon is tapped, by way of
 * ChooseGoodsFm.showGoodsDetail.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.view.View;

import com.gallevik.zxkj.zxerp.store.adapter.GoodsClickListener;

/**
 * 点商品的购物车图标：图标的 tag 是商品 id
 */
class GoodsBuyClickListener implements GoodsClickListener {
    final ChooseGoodsFm fragment;

    GoodsBuyClickListener(ChooseGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(View view) {
        // The tag must be a String, or the cast throws.
        fragment.showGoodsDetail((String) view.getTag());
    }
}
