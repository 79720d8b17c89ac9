/*
 * Acts on the quantities chosen in the SKU popup for GoodsDetailTwoActivity. onCartAction builds
 * an order from each SKU with a nonzero quantity and opens the order confirmation screen for the
 * activity's customer. onCartActionWithText turns the same quantities into add-to-cart entries
 * tagged with the given price type and hands them to addToCart. Both dismiss the popup only when
 * something was chosen, and otherwise toast 请先选择规格.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.region.popup.CartActionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

class SkuSelectionHandler implements CartActionCallback {
    private final GoodsDetailTwoActivity activity;

    SkuSelectionHandler(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartAction(View view, CartAdapter cartAdapter, PopupWindow
            popupWindow) {
        // The SKU list comes from the detail loaded earlier, so goodsDetail must already be set
        // when the popup fires.
        List<GoodsDetailBean.DataBean.SkuListBean> goodsList = activity.goodsDetail
                .getSku_list();
        // Quantities are keyed by sku_id and held as strings. A missing key or "0" means the SKU
        // was not chosen.
        HashMap<String, String> set = cartAdapter.getQuantities();
        ArrayList<ProductTwo> purList = new ArrayList<>();
        ArrayList<LtProductTwo> bean = new ArrayList<>();
        // All chosen SKUs go under one LtProductTwo entry for this product, and that entry is
        // wrapped in a one-item list.
        LtProductTwo goods = new LtProductTwo();
        goods.setName(activity.goodsDetail.getProduct_name());
        goods.setPic(activity.goodsDetail.getMain_pic().getReal_path());
        ArrayList<LtProductTwo.Lt> mlt = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsDetailBean.DataBean.SkuListBean g = goodsList.get(i);
            // For example, quantities {A:"3", B:"0"} add only A, and SKUs absent from the map are
            // skipped.
            if (set.containsKey(g.getSku_id()) && !set.get(g.getSku_id()).equals("0")) {
                LtProductTwo.Lt pur = new LtProductTwo.Lt();
                pur.setProduct_id(g.getProduct_id());
                pur.setSku_id(g.getSku_id());
                pur.setQty(set.get(g.getSku_id()));
                pur.setSku_str(g.getSku_str());
                pur.setPrice(g.getWhole_price());
                // Entries built on this path carry an empty price type.
                pur.setPrice_type("");
                mlt.add(pur);

                ProductTwo p = new ProductTwo();
                p.setProduct_id(g.getProduct_id());
                p.setSku_id(g.getSku_id());
                p.setQty(set.get(g.getSku_id()));
                p.setName(activity.goodsDetail.getProduct_name());
                p.setSku_str(g.getSku_str());
                p.setPrice(g.getWhole_price());
                p.setSku_pic(g.getSku_img().getReal_path());
                purList.add(p);
            }
        }
        goods.setLt(mlt);
        bean.add(goods);
        // purList grows in step with mlt, so its size tells whether any SKU was chosen. bean
        // always holds one entry and cannot tell this.
        if (purList.size() > 0) {
            ConfirmOrderMgActivity.start6(activity, bean, activity.customer);
            popupWindow.dismiss();
        } else {
            Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCartActionWithText(View view, CartAdapter cartAdapter, String status,
                                     PopupWindow popupWindow) {
        HashMap<String, String> map = cartAdapter.getQuantities();
        // An empty map and a map holding only "0" counts both end in the same toast.
        if (!map.isEmpty()) {
            List<AddCartMyBean> dataList = new ArrayList<>();
            Set<String> keySet = map.keySet();
            // HashMap key order is unspecified, so the order of the entries in the payload is not
            // fixed.
            for (String sku_id : keySet) {
                if (!map.get(sku_id).equals("0")) {
                    AddCartMyBean bean = new AddCartMyBean();
                    bean.setSku_id(sku_id);
                    bean.setBuy_num(map.get(sku_id));
                    bean.setPrice_type(status);
                    dataList.add(bean);
                }
            }
            if (dataList.size() > 0) {
                // The payload is the list's toString, shaped like "[a, b]" with each element given
                // by AddCartMyBean.toString.
                String data = dataList.toString();
                activity.addToCart(data);
                popupWindow.dismiss();
            } else {
                Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
}
