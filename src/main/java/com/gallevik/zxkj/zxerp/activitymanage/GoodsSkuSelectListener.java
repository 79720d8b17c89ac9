/*
 * Handles the two buttons of the SKU selection popup on the goods detail screen. Both read the
 * quantities collected by the CartAdapter, a map from sku id to quantity string. onCartAction
 * turns the non-zero quantities into an order for ConfirmOrderMgActivity. onCartActionWithText
 * turns them into add-to-cart entries tagged with a price type and sends them through the
 * activity's addToCart. Either one shows a choose-a-spec toast and keeps the popup open when no
 * quantity is non-zero.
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

class GoodsSkuSelectListener  implements CartActionCallback {

    final GoodsDetailActivity activity;

    GoodsSkuSelectListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onCartAction(View view, CartAdapter adapter, PopupWindow popupWindow) {
        //点下一步的时候将选定的sku组成下单数据传过去
        List<GoodsDetailBean.DataBean.SkuListBean> sku_list = activity.goodsDetail.getSku_list();
        HashMap<String, String> map = adapter.getQuantities();

        List<ProductTwo> listl = new ArrayList<>();
        List<LtProductTwo> list2 = new ArrayList<>();

        // One LtProductTwo groups the product name and main picture with every chosen SKU, held as
        // Lt entries.
        LtProductTwo bean2 = new LtProductTwo();
        bean2.setName(activity.goodsDetail.getProduct_name());
        bean2.setPic(activity.goodsDetail.getMain_pic().getReal_path());
        ArrayList<LtProductTwo.Lt> list3 = new ArrayList<>();
        for (int i = 0; i < sku_list.size(); i++) {
            GoodsDetailBean.DataBean.SkuListBean bean = sku_list.get(i);
            // A SKU is taken only when the map has its id with a quantity other than the string
            // "0". For example, a:"2", b:"0" picks only a.
            if (map.containsKey(bean.getSku_id()) && !map.get(bean.getSku_id()).equals("0")) {   //只有选中了再去买
                LtProductTwo.Lt bean3 = new LtProductTwo.Lt();
                bean3.setProduct_id(bean.getProduct_id());
                bean3.setSku_id(bean.getSku_id());
                bean3.setQty(map.get(bean.getSku_id()));
                bean3.setSku_str(bean.getSku_str());
                bean3.setPrice(bean.getWhole_price());
                // On this order path the price type stays empty, while the cart path below takes
                // it from the caller's type.
                bean3.setPrice_type("");
                list3.add(bean3);

                // listl mirrors list3 with a per-SKU name and picture. Here it only decides
                // whether anything was chosen, while list2 is what gets passed on.
                ProductTwo bean1 = new ProductTwo();
                bean1.setProduct_id(bean.getProduct_id());
                bean1.setSku_id(bean.getSku_id());
                bean1.setQty(map.get(bean.getSku_id()));
                bean1.setName(activity.goodsDetail.getProduct_name());
                bean1.setSku_str(bean.getSku_str());
                bean1.setPrice(bean.getWhole_price());
                bean1.setSku_pic(bean.getSku_img().getReal_path());
                listl.add(bean1);
            }
        }
        bean2.setLt(list3);
        // bean2 is added even with no chosen SKUs, but the size check below keeps such an empty
        // order from being started.
        list2.add(bean2);
        if (listl.size() > 0) {
            ConfirmOrderMgActivity.startWithProducts(activity, list2);
            // The popup is dismissed only after the confirm-order screen is started.
            popupWindow.dismiss();
        } else {
            Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCartActionWithText(View view, CartAdapter adapter, String type, PopupWindow popupWindow) {
        HashMap<String, String> map = adapter.getQuantities();//记录数字的集合
        // An empty map and a map holding only "0" quantities end in the same toast.
        if (!map.isEmpty()) {
            List<AddCartMyBean> listl = new ArrayList<>();
            // HashMap iteration order is unspecified, so the cart entries come out in no fixed
            // order.
            for (String key : map.keySet()) {  //循环取出map
                if (!map.get(key).equals("0")) {  //value不为0
                    AddCartMyBean bean = new AddCartMyBean();
                    bean.setSku_id(key);
                    bean.setBuy_num(map.get(key));
                    bean.setPrice_type(type);
                    listl.add(bean);
                }
            }
            //需要再判断一下有没有选中规格
            if (listl.size()>0) {
                // addToCart receives the list's toString text, so its format depends on
                // List.toString and AddCartMyBean.toString.
                String sp_sku_json = listl.toString();
                activity.addToCart(sp_sku_json);
                popupWindow.dismiss();
            } else {
                Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
}
