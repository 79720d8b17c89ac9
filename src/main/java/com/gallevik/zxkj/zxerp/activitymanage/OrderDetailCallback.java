/*
 * Receives the order-detail response, parses it with Gson and writes the result into the shared
 * OrderDetailMgActivity: header and amount texts, state fields, action-button visibility and the
 * two product lists. Every value it sets lives on the activity, so an action that reads orderSn,
 * payStatus, coldStatus, productList or goodsList sees the data of the most recent successful
 * parse. Button visibility is chosen first by order_status and, for status 4, also by the pair of
 * ex_warehouse_status and shipment_status. Both success and failure end with the loading view
 * hidden and the scroll view shown.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.OrderDetailBeanTwo;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class OrderDetailCallback extends StringCallback {
    /**
     * Activity whose views and fields this callback fills; it is the only state the class touches.
     */
    final OrderDetailMgActivity activity;

    OrderDetailCallback(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        // On a failed request the spinner is still swapped for the content so the screen does not
        // stay on loading; no fields change, so they keep any earlier values.
        activity.loadingView.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response, int id) {
        parseOrderDetail(response, id);
    }

    private void parseOrderDetail(String response, int id) {
        Log.d("", response);
        // The loading view is hidden before the result check, so even a rejected response reveals
        // the content area with whatever it showed before.
        activity.loadingView.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.VISIBLE);
        // Only a response that resultHelper.checkResult accepts with a non-null return is parsed;
        // otherwise nothing below runs and the activity's fields stay as they were.
        if (activity.resultHelper.checkResult(response) != null) {
            Gson gson = new Gson();
            // The parsed bean is stored on the activity rather than in a local, so it outlives
            // this call.
            activity.orderDetail = gson.fromJson(response, OrderDetailBeanTwo.class);
            OrderDetailBeanTwo.DataBean dataBean = activity.orderDetail.getData();
            OrderDetailBeanTwo.DataBean.OrderInfoBean orderInfoBean = dataBean.getOrder_info();
            // equals is called on coldStatus, so a response without is_cold throws a
            // NullPointerException here; values other than 0 or 1 leave the button text unchanged.
            activity.coldStatus = orderInfoBean.getIs_cold();
            if (activity.coldStatus.equals("0")) {
                activity.coldButton.setText("");
            } else if (activity.coldStatus.equals("1")) {
                activity.coldButton.setText("");
            }
            String order_status_text = orderInfoBean.getOrder_status_text();
            String pay_status_text = orderInfoBean.getPay_status_text();
            // These values go into activity fields rather than locals so they outlive this call;
            // the other values read here are used only for display.
            activity.payStatus = orderInfoBean.getPay_status();
            activity.auditStatus = orderInfoBean.getCustomer_id();
            activity.payAmount = orderInfoBean.getOrder_amount();
            activity.payMethodName = orderInfoBean.getPay_money();
            activity.payTime = orderInfoBean.getNeed_pay_money();
            String order_from = orderInfoBean.getOrder_from();
            String customer_name = orderInfoBean.getCustomer_name();
            activity.orderSn = orderInfoBean.getOrder_sn();
            String pay_type_name = orderInfoBean.getPay_type_name();
            String shipment_status_text = orderInfoBean.getShipment_status_text();
            String ex_warehouse_status_text = orderInfoBean.getEx_warehouse_status_text();
            String audit_status_text = orderInfoBean.getAudit_status_text();
            String product_price = orderInfoBean.getProduct_price();
            String discount_amount = orderInfoBean.getDiscount_amount();
            String discount_special = orderInfoBean.getDiscount_special();
            String freight = orderInfoBean.getFreight();
            String order_time = orderInfoBean.getOrder_time();
            String pay_time = orderInfoBean.getPay_time();
            activity.shipNo = orderInfoBean.getDelivery_name();

            activity.orderTimeText.setText(activity.orderSn);
            activity.orderStatusText.setText(order_status_text);
            activity.addressText.setText(pay_status_text);
            activity.consigneeText.setText(order_from);
            activity.mobileText.setText(customer_name);
            activity.orderNoText.setText(pay_type_name);
            // Exit and shipment texts are joined with a slash, so values A and B show as A/B;
            // shipTime keeps the same joined string.
            activity.payStatusText.setText(ex_warehouse_status_text + "/" + shipment_status_text);
            activity.remarkText.setText(audit_status_text);
            activity.shipTime = ex_warehouse_status_text + "/" + shipment_status_text;

            // Concatenating with an empty string turns each value into text; a null value shows as
            // the four letters null instead of throwing.
            activity.freightText.setText(""+discount_special);
            activity.productPriceText.setText(""+product_price);
            activity.discountText.setText(""+discount_amount);
            activity.orderAmountText.setText(""+freight);
            activity.payMoneyText.setText(""+activity.payAmount);
            activity.needPayText.setText(""+activity.payMethodName);
            activity.receiveTimeText.setText(order_time);
            activity.deliveryNameText.setText(pay_time);

            String orderStatus = orderInfoBean.getOrder_status();
            String shipment_status = orderInfoBean.getShipment_status();
            String ex_warehouse_status = orderInfoBean.getEx_warehouse_status();
            if (activity.payStatus.equals("0")) {
                activity.statusIcon.setVisibility(View.GONE);
            } else {
                activity.statusIcon.setVisibility(View.GONE);
            }
            // accountAuditButton depends only on audit_status being exactly 1, whatever
            // order_status branch runs below.
            if (orderInfoBean.getAudit_status().equals("1")) {
                activity.accountAuditButton.setVisibility(View.VISIBLE);
            } else {
                activity.accountAuditButton.setVisibility(View.GONE);
            }
            // Branches for statuses 1, 2, 3, 5, 6 and the fallback each set all nine action
            // buttons, so nothing carries over from an earlier parse. For example, status 1 shows
            // cancel, cold and business audit, while status 2 swaps business audit for finance
            // audit and adds cancelExamine.
            if (orderStatus.equals("1")) {
                activity.cancelOrderButton.setVisibility(View.VISIBLE);
                activity.cancelExamineButton.setVisibility(View.GONE);
                activity.coldButton.setVisibility(View.VISIBLE);
                activity.businessAuditButton.setVisibility(View.VISIBLE);
                activity.financeAuditButton.setVisibility(View.GONE);
                activity.outBoundButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
                activity.deliveryButton.setVisibility(View.GONE);
                activity.homeButton.setVisibility(View.GONE);
            } else if (orderStatus.equals("2")) {
                activity.cancelOrderButton.setVisibility(View.VISIBLE);
                activity.cancelExamineButton.setVisibility(View.VISIBLE);
                activity.coldButton.setVisibility(View.VISIBLE);
                activity.businessAuditButton.setVisibility(View.GONE);
                activity.financeAuditButton.setVisibility(View.VISIBLE);
                activity.outBoundButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
                activity.deliveryButton.setVisibility(View.GONE);
                activity.homeButton.setVisibility(View.GONE);
            } else if (orderStatus.equals("3")) {
                activity.cancelOrderButton.setVisibility(View.VISIBLE);
                activity.cancelExamineButton.setVisibility(View.VISIBLE);
                activity.coldButton.setVisibility(View.GONE);
                activity.businessAuditButton.setVisibility(View.GONE);
                activity.financeAuditButton.setVisibility(View.GONE);
                activity.outBoundButton.setVisibility(View.VISIBLE);
                activity.sendButton.setVisibility(View.GONE);
                activity.deliveryButton.setVisibility(View.GONE);
                activity.homeButton.setVisibility(View.GONE);
            } else if (orderStatus.equals("4")) {
                activity.cancelOrderButton.setVisibility(View.GONE);
                activity.cancelExamineButton.setVisibility(View.GONE);
                activity.coldButton.setVisibility(View.GONE);
                activity.businessAuditButton.setVisibility(View.GONE);
                activity.financeAuditButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.VISIBLE);
                activity.homeButton.setVisibility(View.GONE);
                // Within the four handled pairs, outBound shows only for exit 2 and delivery only
                // for shipment 2. For example, exit 2 with shipment 2 shows both, and exit 3 with
                // shipment 1 shows neither. Any other pair leaves both buttons as an earlier parse
                // or the layout left them.
                if (ex_warehouse_status.equals("3") && shipment_status.equals("1")) {
                    activity.outBoundButton.setVisibility(View.GONE);
                    activity.deliveryButton.setVisibility(View.GONE);
                } else if (ex_warehouse_status.equals("2") && shipment_status.equals("1")) {
                    activity.outBoundButton.setVisibility(View.VISIBLE);
                    activity.deliveryButton.setVisibility(View.GONE);
                } else if (ex_warehouse_status.equals("2") && shipment_status.equals("2")) {
                    activity.outBoundButton.setVisibility(View.VISIBLE);
                    activity.deliveryButton.setVisibility(View.VISIBLE);
                } else if (ex_warehouse_status.equals("3") && shipment_status.equals("2")) {
                    activity.outBoundButton.setVisibility(View.GONE);
                    activity.deliveryButton.setVisibility(View.VISIBLE);
                }
            } else if (orderStatus.equals("5")) {
                activity.cancelOrderButton.setVisibility(View.GONE);
                activity.cancelExamineButton.setVisibility(View.GONE);
                activity.coldButton.setVisibility(View.GONE);
                activity.businessAuditButton.setVisibility(View.GONE);
                activity.financeAuditButton.setVisibility(View.GONE);
                activity.outBoundButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
                activity.deliveryButton.setVisibility(View.VISIBLE);
                activity.homeButton.setVisibility(View.GONE);
            } else if (orderStatus.equals("6")) {
                activity.cancelOrderButton.setVisibility(View.GONE);
                activity.cancelExamineButton.setVisibility(View.GONE);
                activity.coldButton.setVisibility(View.GONE);
                activity.businessAuditButton.setVisibility(View.GONE);
                activity.financeAuditButton.setVisibility(View.GONE);
                activity.outBoundButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
                activity.deliveryButton.setVisibility(View.GONE);
                activity.homeButton.setVisibility(View.VISIBLE);
            } else {
                activity.cancelOrderButton.setVisibility(View.GONE);
                activity.cancelExamineButton.setVisibility(View.GONE);
                activity.coldButton.setVisibility(View.GONE);
                activity.businessAuditButton.setVisibility(View.GONE);
                activity.financeAuditButton.setVisibility(View.GONE);
                activity.outBoundButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
                activity.deliveryButton.setVisibility(View.GONE);
                activity.homeButton.setVisibility(View.VISIBLE);
            }
            // The action bar is made visible only here, after a successful parse.
            activity.actionLayout.setVisibility(View.VISIBLE);
            // Both lists are replaced rather than cleared, so a refresh rebuilds them from scratch
            // and never appends to the previous items. Code still holding the old list objects
            // keeps the old contents.
            activity.productList = new ArrayList<ProductTwo>();
            activity.goodsList = new ArrayList<LtProductTwo>();

            List<OrderDetailBeanTwo.DataBean.OrderProductBean> productList = dataBean.getOrder_product();

            // Each order product yields one ProductTwo and one LtProductTwo at the same index. An
            // empty order_product list leaves both lists empty, while a null list or a null
            // sku_info throws.
            for (int i = 0; i < productList.size(); i++) {
                OrderDetailBeanTwo.DataBean.OrderProductBean orderProductBean = productList.get(i);
                OrderDetailBeanTwo.DataBean.OrderProductBean.SkuInfoBean skuInfoBean = orderProductBean.getSku_info();
                // Besides the sku fields, ProductTwo carries the order-line id and
                // can_return_quantity.
                ProductTwo productTwo = new ProductTwo();
                productTwo.setProduct_id(orderProductBean.getProduct_id());
                productTwo.setOrder_product_id(orderProductBean.getOrder_product_id());
                productTwo.setSku_id(skuInfoBean.getSku_id());
                productTwo.setQty(orderProductBean.getQuantity());
                productTwo.setName(orderProductBean.getProduct_name());
                productTwo.setSku_str(skuInfoBean.getSku_text());
                productTwo.setPrice(orderProductBean.getSelling_price());
                productTwo.setSku_pic(orderProductBean.getPic());
                productTwo.setPrice_type(orderProductBean.getPrice_type());
                productTwo.setCan_return_quantity(orderProductBean.getCan_return_quantity());
                activity.productList.add(productTwo);
                // LtProductTwo groups a name and picture with a list of Lt entries; here that list
                // always holds exactly one entry built from the same product and sku values.
                LtProductTwo ltProductTwo = new LtProductTwo();
                ltProductTwo.setName(orderProductBean.getProduct_name());
                ltProductTwo.setPic(orderProductBean.getPic());
                ArrayList<LtProductTwo.Lt> ltC = new ArrayList<>();
                LtProductTwo.Lt ltProductTwoLt = new LtProductTwo.Lt();
                ltProductTwoLt.setProduct_id(orderProductBean.getProduct_id());
                ltProductTwoLt.setSku_id(skuInfoBean.getSku_id());
                ltProductTwoLt.setQty(orderProductBean.getQuantity());
                ltProductTwoLt.setSku_str(skuInfoBean.getSku_text());
                ltProductTwoLt.setPrice(orderProductBean.getSelling_price());
                ltProductTwoLt.setPrice_type(orderProductBean.getPrice_type());
                ltC.add(ltProductTwoLt);
                ltProductTwo.setLt(ltC);
                activity.goodsList.add(ltProductTwo);
            }
        }
    }
}
