/*
 * Handles the order-detail reply for an OrderListAdapter and turns it into an add-to-cart request.
 * When the reply has code 0, its products are copied into two fresh lists on the owner, one of
 * cart entries and one of display products. The cart entries are then passed to the owner's
 * addToCart. Any other code shows the server's message as a long toast.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class OrderDetailCallback extends StringCallback {
    final OrderListAdapter owner;

    OrderDetailCallback(OrderListAdapter ownerInstance) {
        owner = ownerInstance;
    }

    public void parseOrderDetail(String response, int id) {
        Log.d("订单详情的response", response);
        Gson gson = new Gson();
        OrderDetailBeanTwo rootBean = gson.fromJson(response, OrderDetailBeanTwo.class);
        if (rootBean.getCode() == 0) {
            OrderDetailBeanTwo.DataBean dataBean = rootBean.getData();
            dataBean.getOrder_info();
            List<OrderDetailBeanTwo.DataBean.OrderProductBean> order_productS = dataBean.getOrder_product();
            // Both lists are replaced rather than appended to, so each reply starts from empty.
            // For an order of two products, each list ends with two entries in order.
            owner.products = new ArrayList<ProductTwo>();
            owner.cartItems = new ArrayList<AddCartMyBean>();
            for (int i = 0; i < order_productS.size(); i++) {
                OrderDetailBeanTwo.DataBean.OrderProductBean order_product = order_productS.get(i);
                OrderDetailBeanTwo.DataBean.OrderProductBean.SkuInfoBean sku_info = order_product.getSku_info();
                // A cart entry keeps only SKU id, quantity and price type. Name, SKU text, price
                // and picture go only into the ProductTwo below.
                AddCartMyBean item = new AddCartMyBean();
                item.setSku_id(sku_info.getSku_id());
                item.setBuy_num(order_product.getQuantity());
                item.setPrice_type(order_product.getPrice_type());
                owner.cartItems.add(item);

                ProductTwo product = new ProductTwo();
                product.setProduct_id(order_product.getProduct_id());
                product.setSku_id(sku_info.getSku_id());
                product.setQty(order_product.getQuantity());
                product.setName(order_product.getProduct_name());
                product.setSku_str(sku_info.getSku_text());
                product.setPrice(order_product.getSelling_price());
                product.setSku_pic(order_product.getPic());

                owner.products.add(product);
            }
            if (owner.cartItems.size() > 0) {
                // What addToCart receives is the list's toString() output, which is built from
                // each AddCartMyBean's own toString.
                String itemsToAddJson = owner.cartItems.toString();
                owner.addToCart(itemsToAddJson);
            } else {
                // An order with no products sends nothing and only shows a toast.
                Toast.makeText(owner.activity, "订单没有商品", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.activity, rootBean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(owner.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        parseOrderDetail((String) response, id);
    }
}
