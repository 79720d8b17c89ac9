/*
 * Loads an order's detail for FlowDetailActivity and fills the screen from it. A reply the parser
 * accepts is parsed with Gson into StoreOrderFlowBean, and its order info and product list are
 * stored on the activity. Those values then decide which of the pay, cancel, return-goods,
 * return-money and select-return buttons are shown, set each text view, and feed a fresh
 * OrderProductAdapter. The stored barCode is read later by PrintTask. A network error shows a
 * toast and hides loading, and a rejected reply only hides loading.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FlowDetailCallback extends StringCallback {

    final FlowDetailActivity activity;

    FlowDetailCallback(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleDetailResponse(response, id);
    }

    public void handleDetailResponse(String response, int id) {//处理订单流水详情请求返回值
        Log.d("门店流水详情的response", response);
        // Loading is hidden first so it disappears even when the parser rejects the reply and
        // nothing else changes.
        activity.loadingView.setVisibility(View.GONE);
        if (activity.parser.parseResponse(response) != null) {
            StoreOrderFlowBean flowDetailBean = new Gson().fromJson(response, StoreOrderFlowBean.class);
            activity.orderInfo = flowDetailBean.getData().getOrder_info();
            activity.orderProducts = flowDetailBean.getData().getOrder_product();
            //设置付款按钮
            activity.unpaidMoney = activity.orderInfo.getNeed_pay_money();
            // The pay button shows only while the amount still owed is above zero; for example,
            // 12.5 shows it and 0 hides it.
            if (activity.unpaidMoney > 0) {
                activity.payButton.setVisibility(View.VISIBLE);
            } else {
                activity.payButton.setVisibility(View.GONE);
            }
            //设置取消按钮
            if (activity.orderInfo.getOrder_status() < 4) {
                // Orders with a status below 4 keep the cancel button, and a status of 4 or higher
                // hides it.
                activity.cancelButton.setVisibility(View.VISIBLE);
            } else {
                activity.cancelButton.setVisibility(View.GONE);
            }
            // can_return_status is compared as the string "1", and any other value hides the
            // return-goods button.
            if (activity.orderInfo.getCan_return_status().equals("1")) {
                activity.returnGoodsButton.setVisibility(View.VISIBLE);
            } else {
                activity.returnGoodsButton.setVisibility(View.GONE);
            }
            // Return-money needs both a paid state (pay_status above 0) and a positive
            // order_balance, so an unpaid order hides it whatever its balance is.
            if (activity.orderInfo.getPay_status() > 0) {
                if (activity.orderInfo.getOrder_balance() > 0) {
                    activity.returnMoneyButton.setVisibility(View.VISIBLE);
                } else {
                    activity.returnMoneyButton.setVisibility(View.GONE);
                }
            } else {
                activity.returnMoneyButton.setVisibility(View.GONE);
            }
            String couponAmount = activity.orderInfo.getCoupon_amount();
            String promotionAmount = activity.orderInfo.getPromotion_amount();
            String discountAmount = activity.orderInfo.getDiscount_amount();
            activity.shopNameView.setText("¥" + discountAmount);
            // barCode is kept on the activity for the receipt, and PrintTask downloads and prints
            // it when it is not empty.
            activity.barCode = activity.orderInfo.getOrder_bar_code();
            activity.couponView.setText("¥" + couponAmount);
            activity.promotionView.setText("¥" + promotionAmount);
            activity.productPriceView.setText("¥" + activity.orderInfo.getPay_money());
            activity.orderTimeView.setText(activity.orderInfo.getOrder_time());
            activity.orderStatusView.setText(activity.orderInfo.getOrder_sn());
            activity.staffNameView.setText(activity.orderInfo.getStaff_name());
            activity.payStatusView.setText(activity.orderInfo.getPay_type_name());
            activity.payMoneyView.setText("¥" + activity.orderInfo.getPay_money());
            activity.orderAmountView.setText("¥" + activity.orderInfo.getOrder_amount());
            activity.telephoneView.setText("¥" + activity.orderInfo.getPay_money());
            activity.addressView.setText("¥" + activity.orderInfo.getNeed_pay_money());
            // A balance of zero or below is displayed as ¥0 rather than the raw value; for
            // example, -3 shows as ¥0.
            if (activity.orderInfo.getOrder_balance() > 0) {
                activity.balanceView.setText("¥" + activity.orderInfo.getOrder_balance());
            } else {
                activity.balanceView.setText("¥" + 0);
            }
            // The select-return button follows is_return_shelf in the same way and shows only for
            // the string "1".
            if (activity.orderInfo.getIs_return_shelf().equals("1")) {
                activity.selectReturnButton.setVisibility(View.VISIBLE);
            } else {
                activity.selectReturnButton.setVisibility(View.GONE);
            }
            activity.applyRefundView.setText("¥" + activity.orderInfo.getApply_refund_price());
            activity.refundPriceView.setText("¥" + activity.orderInfo.getAlready_refund_price());
            // A new adapter is built on every accepted reply, so the product list shows the latest
            // fetch.
            OrderProductAdapter productAdapter = new OrderProductAdapter(activity.orderProducts, activity);
            activity.productListView.setAdapter(productAdapter);
        }
    }
}
