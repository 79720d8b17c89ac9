/*
 * Handles the SKU popup's confirm button, reading the per-SKU quantities from the popup's
 * skuAdapter. The view's tag picks the action. With "0", every non-zero quantity becomes an
 * AddCartMyBean and the list goes to the activity's addToCart. With "1", one LtProductTwo with its
 * Lt lines is built alongside matching ProductTwo entries, and ConfirmOrderActivity is opened.
 * Either path shows the same toast instead when no SKU has a non-zero quantity.
 */
package com.gallevik.zxkj.zxerp.commodity.sku;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.ConfirmOrderActivity;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ConfirmClickListener implements View.OnClickListener {
    final SkuPopup popup;

    ConfirmClickListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A tag other than "0" or "1" falls through both branches, so the click does nothing.
        Object arg = v.getTag();
        if (arg.equals("0")) {
            HashMap<String, String> skus = this.popup.skuAdapter.getQuantities();
            if (!skus.isEmpty()) {
                ArrayList<LtProductTwo.Lt> ltItems = new ArrayList<>();
                ArrayList<ProductTwo> products = new ArrayList<>();
                // cartItems is replaced on every click, so a later click never re-sends items from
                // an earlier one.
                this.popup.cartItems = new ArrayList<>();
                // HashMap iteration order is unspecified, so the cart items come out in no fixed
                // SKU order.
                for (String key : skus.keySet()) {
                    // Quantities are compared as strings, so only exactly "0" is skipped.
                    if (!skus.get(key).equals("0")) {
                        AddCartMyBean addFavorBean = new AddCartMyBean();
                        addFavorBean.setSku_id(key);
                        addFavorBean.setBuy_num(skus.get(key));
                        addFavorBean.setPrice_type(this.popup.priceTypeCode);
                        this.popup.cartItems.add(addFavorBean);
                    }
                }
                // The map can be non-empty yet hold only "0" values, e.g. {A:"0"}; that case
                // reaches this check with no items and shows the toast.
                if (this.popup.cartItems.size() > 0) {
                    // ArrayList.toString joins each element's toString inside brackets, so the
                    // string sent depends on AddCartMyBean.toString.
                    String DParam = this.popup.cartItems.toString();
                    this.popup.activity.addToCart(DParam);
                } else {
                    Toast.makeText(this.popup.activity, "请先选择规格", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.popup.activity, "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        } else if (arg.equals("1")) {
            Log.d("商品详情", "直接购买了");
            List<CommodityDetailBean.DataBean.SkuListBean> skuList = this.popup.commodity.getSku_list();
            HashMap<String, String> skus = this.popup.skuAdapter.getQuantities();
            ArrayList<ProductTwo> products = new ArrayList<>();
            ArrayList<LtProductTwo> ltProducts = new ArrayList<>();
            LtProductTwo ltProduct = new LtProductTwo();
            ltProduct.setName(this.popup.commodity.getProduct_name());
            ltProduct.setPic(this.popup.commodity.getMain_pic().getReal_path());
            ArrayList<LtProductTwo.Lt> ltItems = new ArrayList<>();
            // Walking sku_list rather than the map keeps the order lines in the product's SKU
            // order and ignores map keys that are not in the list.
            for (int i = 0; i < skuList.size(); i++) {
                CommodityDetailBean.DataBean.SkuListBean sku = skuList.get(i);
                // A SKU with no map entry and one mapped to "0" are both left out; e.g. {A:"2",
                // B:"0"} yields one Lt and one ProductTwo, both for A.
                if (skus.containsKey(sku.getSku_id()) && !skus.get(sku.getSku_id()).equals("0")) {
                    LtProductTwo.Lt lt = new LtProductTwo.Lt();
                    lt.setProduct_id(sku.getProduct_id());
                    lt.setSku_id(sku.getSku_id());
                    lt.setQty(skus.get(sku.getSku_id()));
                    lt.setSku_str(sku.getSku_str());
                    // Both the Lt line and the ProductTwo take whole_price as the unit price.
                    lt.setPrice(sku.getWhole_price());
                    lt.setPrice_type(this.popup.priceTypeCode);
                    ltItems.add(lt);
                    ProductTwo goods = new ProductTwo();
                    goods.setProduct_id(sku.getProduct_id());
                    goods.setSku_id(sku.getSku_id());
                    goods.setQty(skus.get(sku.getSku_id()));
                    goods.setName(this.popup.commodity.getProduct_name());
                    goods.setSku_str(sku.getSku_str());
                    goods.setPrice(sku.getWhole_price());
                    goods.setSku_pic(sku.getSku_img().getReal_path());
                    products.add(goods);
                }
            }
            ltProduct.setLt(ltItems);
            ltProducts.add(ltProduct);
            // ltProducts always holds one product, so the count passed is "1"; the check uses
            // products, which is empty when nothing was chosen.
            if (products.size() > 0) {
                ConfirmOrderActivity.start2(this.popup.activity, ltProducts.size() + "", ltProducts, "1");
                this.popup.activity.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
            } else {
                Toast.makeText(this.popup.activity, "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
