/*
 * Handles the server reply to a store balance payment. The order number and the amount still owed
 * are read from the reply. A zero balance opens the success receipt. Otherwise the activity's
 * payMode picks the collection screen that takes the rest of the payment. Network errors only hide
 * the loading view and show a message. The activity's loadingView, TAG, responseHelper, payMode
 * and showMessage are shared with the other settlement callbacks.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayAccountPayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 余额支付回调
 */
class BalancePayCallback extends StringCallback {
    final StoreSettlementActivity activity;

    BalancePayCallback(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    public void onBalancePaid(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "门店余额支付" + response);
        // A null result from parseResponse skips all navigation, so the user stays on the
        // settlement screen.
        String resultJson = activity.responseHelper.parseResponse(response);
        if (resultJson != null) {
            Gson gson = new Gson();
            // The whole raw response is deserialized here, not resultJson, so the bean expects the
            // full envelope with its data object.
            ShopPayAccountPayBean bean = gson.fromJson(response, ShopPayAccountPayBean.class);
            String orderSn = bean.getData().getOrder_sn();
            // need_pay_money is the part not covered by the balance. For example, a 30.00 order
            // with 20.00 of balance leaves 10.0, and that value is passed on below as the string
            // "10.0".
            Double needPay = Double.valueOf(bean.getData().getNeed_pay_money());
            // 全额抵扣
            if (needPay == 0.00) {
                StoreSuccessfulReceiptActivity.start(activity, orderSn);
                activity.showMessage("成功扣减!");
            } else {
                // payMode mapping: 0 is WeChat, 1 is Alipay, 2 and 5 are the cash screen with flag
                // "0" or "1", and 4 is POS. Any other value, such as 3, starts no screen.
                if (activity.payMode == 0) {
                    WeChatCollectionActivity.start(activity, "" + needPay, orderSn);
                } else if (activity.payMode == 1) {
                    AliPayCollectionActivity.start(activity, "" + needPay, orderSn);
                } else if (activity.payMode == 2) {
                    CashCollectionActivity.start(activity, orderSn, "" + needPay, "0");
                } else if (activity.payMode == 4) { // pos
                    PosCollectionActivity.start(activity, "" + needPay, orderSn);
                } else if (activity.payMode == 5) {
                    CashCollectionActivity.start(activity, orderSn, "" + needPay, "1");
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The spinner is hidden on failure too. Otherwise it would keep covering the screen after
        // a dropped request.
        activity.loadingView.setVisibility(View.GONE);
        activity.showMessage("网络异常!");
    }

    @Override
    public void onResponse(Object response, int id) {
        onBalancePaid((String) response, id);
    }
}
