/*
 * Fills OrderDetailActivity from the order-detail reply. Once responseChecker accepts the body, it
 * is parsed into the activity's orderDetail, and the order info fills the address, number,
 * shipment, money and time views and several activity fields. Each order product becomes a
 * ProductTwo for display and an AddCartMyBean for the cart list. The products are wrapped in one
 * ProductGroup, which a CustomListAdapter shows in productList. The pay status, order status and
 * audit text then decide which of the five action buttons are visible.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo.DataBean;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo.DataBean.OrderInfoBean;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo.DataBean.OrderProductBean;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo.DataBean.OrderProductBean.SkuInfoBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.zlist.CustomListAdapter;
import com.gallevik.zxkj.zxerp.zlist.ProductGroup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class OrderDetailCallback extends StringCallback {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for every reply. The loader is swapped for the scroll view before the check, so the
     * page appears even when the reply is rejected and nothing is filled.
     */
    public void handleResponse(String response, int id) {
        Log.d("订单详情的response", response);
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.scrollView.setVisibility(View.VISIBLE);
        if (this.activity.responseChecker.check(response)!=null) {
            Gson gson=new Gson();
            this.activity.orderDetail = gson.fromJson(response, OrderDetailBeanTwo.class);
            DataBean dataBean = this.activity.orderDetail.getData();
            OrderInfoBean info = dataBean.getOrder_info();
            String orderStatusText = info.getOrder_status_text();
            // The pay status, order status and audit text stay local and are used only by the
            // button choice near the end.
            String orderStatus = info.getOrder_status();
            String payStatus = info.getPay_status();
            String audit_status_text = info.getAudit_status_text();
            this.activity.orderStatusView.setText(orderStatusText);
            // The activity's orderStatus field receives the consignee name, and consigneeView then
            // shows it.
            this.activity.orderStatus = info.getConsignee();
            String mobile = info.getMobile();
            String province = info.getProvince();
            String city = info.getCity();
            String area = info.getDistrict();
            String address = info.getAddress();
            this.activity.consigneeView.setText(this.activity.orderStatus);
            this.activity.phoneView.setText(mobile);
            // The four address parts are joined without separators, so parts A, B, C and D show as
            // ABCD.
            this.activity.orderSnView.setText(province + city + area + address);
            // The order number is kept on the activity, where OrderDetailConfirmListener passes it
            // to cancelOrder, and it also titles the product group below.
            this.activity.orderSn = info.getOrder_sn();
            this.activity.payStatusView.setText("订单号: " + this.activity.orderSn);
            String payType = info.getPay_type_name();
            String shipStatus = info.getShipment_status_text();
            String exwarehouseStatus = info.getEx_warehouse_status_text();
            this.activity.freightView.setText(payType);
            // Ex-warehouse and shipment text are joined by a slash, so X and Y show as X/Y. The
            // same string is kept in payType.
            this.activity.shipmentView.setText(exwarehouseStatus+"/"+shipStatus);
            this.activity.payType=exwarehouseStatus+"/"+shipStatus;
            String goodsMoney = info.getProduct_price();
            String discountPrice = info.getDiscount_amount();
            String diffPrice = info.getDiscount_special();
            String freight = info.getFreight();
            // payId, payMoney and payTime take the getOrder_amount, getPay_money and
            // getNeed_pay_money values. Only the first two are displayed here.
            this.activity.payId = info.getOrder_amount();
            this.activity.payMoney = info.getPay_money();
            this.activity.payTime = info.getNeed_pay_money();
            // Money strings are shown unformatted after a ¥ sign, so 12.5 appears as ¥12.5. A null
            // value appears as ¥null, because string concatenation turns null into "null".
            this.activity.consigneeAddressView.setText("¥" + diffPrice);
            this.activity.consigneeNameView.setText("¥" + goodsMoney);
            this.activity.consigneeMobileView.setText("¥" + discountPrice);
            this.activity.remarkView.setText("¥" + freight);
            this.activity.invoiceView.setText("¥" + this.activity.payId);
            this.activity.payTextView.setText("¥" + this.activity.payMoney);
            String deliveryTime = info.getDelivery_time();
            String shipTime = info.getShip_time();
            String receiveTime = info.getReceive_time();
            String orderTime = info.getOrder_time();
            String payTime = info.getPay_time();
            String remark = info.getBuyer_message();
            // The pairing of times to views is set here; for example, orderTimeView gets the
            // delivery time and shipTimeView gets the order time.
            this.activity.productCountView.setText(remark);
            this.activity.orderTimeView.setText(deliveryTime);
            this.activity.shipTimeView.setText(orderTime);
            this.activity.payTimeDetailView.setText(payTime);
            this.activity.receiveTimeView.setText(shipTime);
            this.activity.productPriceView.setText(receiveTime);
            // Both lists are rebuilt on each accepted reply. displayItems below is appended to
            // instead, so a second reply adds a second group.
            this.activity.products = new ArrayList<>();
            this.activity.cartItems = new ArrayList<>();
            List<OrderProductBean> productBeans = dataBean.getOrder_product();
            // Each order product yields one display row and one cart entry at the same index of
            // products and cartItems. The row uses the real quantity and the cart entry uses the
            // ordered quantity.
            for (int i = 0; i < productBeans.size(); i++) {
                OrderProductBean productBean = productBeans.get(i);
                SkuInfoBean skuInfoBean = productBean.getSku_info();
                ProductTwo product = new ProductTwo();
                product.setProduct_id(productBean.getProduct_id());
                product.setOrder_product_id(productBean.getOrder_product_id());
                product.setSku_id(skuInfoBean.getSku_id());
                product.setQty(productBean.getReal_quantity());
                product.setName(productBean.getProduct_name());
                product.setSku_str(skuInfoBean.getSku_text());
                product.setPrice(productBean.getSelling_price());
                product.setSku_pic(productBean.getPic());
                product.setPrice_type(productBean.getPrice_type());
                product.setCan_return_quantity(productBean.getCan_return_quantity());
                this.activity.products.add(product);
                AddCartMyBean cartItem=new AddCartMyBean();
                cartItem.setSku_id(skuInfoBean.getSku_id());
                cartItem.setBuy_num(productBean.getQuantity());
                cartItem.setPrice_type(productBean.getPrice_type());
                this.activity.cartItems.add(cartItem);
            }
            // The group holds the same products list the loop filled. updateVisibleItems runs
            // before the adapter is built over displayItems.
            ProductGroup group = new ProductGroup("订单号：" + this.activity.orderSn, false, this.activity.products);
            group.updateVisibleItems();
            this.activity.displayItems.add(group);
            this.activity.productAdapter = new CustomListAdapter(this.activity.displayItems, this.activity);
            this.activity.layoutManager = new LinearLayoutManager(this.activity);
            this.activity.productList.setLayoutManager(this.activity.layoutManager);
            // The expand listener receives this callback instead of the activity, and reaches
            // displayItems and productAdapter through it.
            this.activity.productAdapter.setExpandListener(new OrderGroupExpandListener(this));
            this.activity.productList.setAdapter(this.activity.productAdapter);
            // Button visibility depends on the payment status, then the order status
            if (payStatus.equals("0")) {
                // Under pay status 0, order status 1 lets the audit text decide, order status 7
                // shows only add-to-cart, and any other order status shows after-sale and
                // add-to-cart.
                if (orderStatus.equals("1")) {
                    // The pending-review audit text shows cancel and after-sale with pay hidden.
                    // The rejected text, and any other text, show cancel and pay instead.
                    if(audit_status_text.equals("支付待审核")){
                        this.activity.cancelButton.setVisibility(View.VISIBLE);
                        this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                        this.activity.returnButton.setVisibility(View.GONE);
                        this.activity.addCartButton.setVisibility(View.GONE);
                        this.activity.payButton.setVisibility(View.GONE);

                    }else if(audit_status_text.equals("支付审核拒绝")){
                        this.activity.cancelButton.setVisibility(View.VISIBLE);
                        this.activity.afterSaleButton.setVisibility(View.GONE);
                        this.activity.returnButton.setVisibility(View.GONE);
                        this.activity.addCartButton.setVisibility(View.GONE);
                        this.activity.payButton.setVisibility(View.VISIBLE);

                    }else {
                        this.activity.cancelButton.setVisibility(View.VISIBLE);
                        this.activity.afterSaleButton.setVisibility(View.GONE);
                        this.activity.returnButton.setVisibility(View.GONE);
                        this.activity.addCartButton.setVisibility(View.GONE);
                        this.activity.payButton.setVisibility(View.VISIBLE);
                    }

                } else if (orderStatus.equals("7")) {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.GONE);
                    this.activity.returnButton.setVisibility(View.GONE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);

                } else {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                    this.activity.returnButton.setVisibility(View.GONE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                }
            } else if (payStatus.equals("1")) {
                // Under pay status 1, cancel and pay stay hidden in every case. Order statuses 5
                // and 6 show return with add-to-cart, 7 shows add-to-cart alone, and 1, 4 or any
                // other status show after-sale with add-to-cart.
                if (orderStatus.equals("1")) {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                    this.activity.returnButton.setVisibility(View.GONE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                } else if (orderStatus.equals("4")) {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                    this.activity.returnButton.setVisibility(View.GONE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                } else if (orderStatus.equals("5")) {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.GONE);
                    this.activity.returnButton.setVisibility(View.VISIBLE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                } else if (orderStatus.equals("6")) {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.GONE);
                    this.activity.returnButton.setVisibility(View.VISIBLE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                } else if (orderStatus.equals("7")) {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.GONE);
                    this.activity.returnButton.setVisibility(View.GONE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                }  else {
                    this.activity.cancelButton.setVisibility(View.GONE);
                    this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                    this.activity.returnButton.setVisibility(View.GONE);
                    this.activity.addCartButton.setVisibility(View.VISIBLE);
                    this.activity.payButton.setVisibility(View.GONE);
                }
            } else if (payStatus.equals("2")) {
                // Pay status 2 shows after-sale and pay, whatever the order status.
                this.activity.cancelButton.setVisibility(View.GONE);
                this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                this.activity.returnButton.setVisibility(View.GONE);
                this.activity.addCartButton.setVisibility(View.GONE);
                this.activity.payButton.setVisibility(View.VISIBLE);
            } else {
                // Any other pay status shows after-sale and add-to-cart. Every branch sets all
                // five buttons, so none keeps an earlier visibility, and a new button would need
                // setting in every branch.
                this.activity.cancelButton.setVisibility(View.GONE);
                this.activity.afterSaleButton.setVisibility(View.VISIBLE);
                this.activity.returnButton.setVisibility(View.GONE);
                this.activity.addCartButton.setVisibility(View.VISIBLE);
                this.activity.payButton.setVisibility(View.GONE);
            }
            // emptyLayout is made visible only on this accepted path, after the buttons are
            // chosen.
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A network error only restores the page layout. No field or list is filled, and button
     * visibilities are left as they were.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The string callback delivers the body as a String, so it is cast and forwarded.
     */
    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }
}
