/*
 * Processes the reply to a store mall cashier payment request for CashNextCollectionActivity.
 * handleResponse first switches from the content view to the waiting layout, then writes
 * remainingMoney, the amount text and the pay button state into the activity.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayAccountPayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MallPaymentCallback extends StringCallback {

    final CashNextCollectionActivity activity;

    MallPaymentCallback(CashNextCollectionActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.contentView.setVisibility(View.GONE);
        activity.waitingLayout.setVisibility(View.VISIBLE);
        Log.d(activity.tag, "门店商场收银" + response);
        // A null result from payParser falls back to the full totalPrice as the amount owed, with
        // the pay button shown.
        if (activity.payParser.parse(response) == null) {
            activity.remainingMoney = Double.valueOf(activity.totalPrice);
            activity.infoView.setText("¥" + activity.totalPrice);
            activity.payButton.setVisibility(View.VISIBLE);
        } else {
            // need_pay_money comes from the body parsed with Gson; a value Double.valueOf cannot
            // read throws NumberFormatException.
            String need_pay_money = new Gson().fromJson(response, ShopPayAccountPayBean.class).getData().getNeed_pay_money();
            activity.remainingMoney = Double.valueOf(need_pay_money);
            activity.infoView.setText("¥" + String.valueOf(activity.remainingMoney));
            // For example, "12.5" keeps the button visible, while "0" or "0.00" hides it.
            if (activity.remainingMoney == 0) {
                activity.payButton.setVisibility(View.GONE);
            } else {
                activity.payButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Errors show a toast and leave every activity field unchanged.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
