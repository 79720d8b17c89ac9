/*
 * Handles the reply to placing a store order and chooses how it gets paid. An amount due of zero
 * with no balance used goes straight to the success receipt. When balance is used the order goes
 * to the balance payment. Otherwise payMode opens the WeChat, Alipay, cash or POS collection
 * screen with the amount due.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreAddOrderBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 下单提交回调
 */
class OrderSubmitCallback extends StringCallback {
    final StoreSettlementActivity activity;

    OrderSubmitCallback(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    public void onOrderSubmitted(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        // Both spinners are hidden because submission shows loadingContainer as well as
        // loadingView.
        activity.loadingContainer.setVisibility(View.GONE);
        Log.d(activity.TAG, "门店下单数据" + response);
        String resultJson = activity.responseHelper.parseResponse(response);
        if (resultJson != null) {
            Gson gson = new Gson();
            StoreAddOrderBean bean = gson.fromJson(response, StoreAddOrderBean.class);
            String orderSn = bean.getData().getOrder_sn();
            // The amount due is read back from the text of finalAmountView, not recomputed, so it
            // is whatever that view shows at this moment.
            Double amountDue = Double.valueOf(activity.finalAmountView.getText().toString());
            Double balance = Double.valueOf(activity.balanceUsed);
            // 优惠券优惠
            if (amountDue == 0.00 && balance == 0.00) {
                StoreSuccessfulReceiptActivity.start(activity, orderSn);
                activity.showMessage("优惠券抵扣!");
            } else if (activity.isBalanceUsed && balance != 0.00) { // 余额支付
                activity.payByBalance(orderSn);
            } else {
                // Same payMode mapping as in BalancePayCallback: 0 WeChat, 1 Alipay, 2 and 5 cash
                // with flag "0" or "1", 4 POS. Other values do nothing.
                if (activity.payMode == 0) {
                    WeChatCollectionActivity.start(activity, "" + amountDue, orderSn);
                } else if (activity.payMode == 1) {
                    AliPayCollectionActivity.start(activity, "" + amountDue, orderSn);
                } else if (activity.payMode == 2) { // 现金
                    CashCollectionActivity.start(activity, orderSn, "" + amountDue, "0");
                } else if (activity.payMode == 4) { // pos
                    PosCollectionActivity.start(activity, "" + amountDue, orderSn);
                } else if (activity.payMode == 5) {
                    CashCollectionActivity.start(activity, orderSn, "" + amountDue, "1");
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingContainer.setVisibility(View.GONE);
        activity.showMessage("网络异常!");
    }

    @Override
    public void onResponse(Object response, int id) {
        onOrderSubmitted((String) response, id);
    }
}
