/*
 * Handles the store balance payment lookup reply for AccountCollectionActivity. It swaps the
 * loading view for the result layout and writes the amount due into both the activity's
 * paymentStatus field and its amount text. A successful parse uses the server's need-pay amount. A
 * failed parse or a network error falls back to the activity's totalPrice and shows the pay
 * button.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayAccountPayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AccountBalanceCallback extends StringCallback {

    final AccountCollectionActivity activity;

    AccountBalanceCallback(AccountCollectionActivity accountCollectionActivity) {
        this.activity = accountCollectionActivity;
    }

    public void showBalance(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.VISIBLE);
        Log.d(activity.TAG, "门店余额支付" + response);
        // A null from parseResponse is the failure case, and then the server amount is never read.
        if (activity.jsonUtil.parseResponse(response) != null) {
            Gson gson = new Gson();
            ShopPayAccountPayBean shopPayAccountPayBean = gson.fromJson(response, ShopPayAccountPayBean.class);

            // paymentStatus holds the amount due as text, exactly as the server sent it.
            activity.paymentStatus = shopPayAccountPayBean.getData().getNeed_pay_money();
            activity.amountText.setText("¥" + activity.paymentStatus);
            // This is an exact string match, so only "0" hides the pay button; a value such as
            // "0.00" leaves it visible.
            if (activity.paymentStatus.equals("0")) {
                activity.payButton.setVisibility(View.GONE);
            } else {
                activity.payButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.amountText.setText("¥" + activity.totalPrice);
            activity.payButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Mirrors the parse-failure branch and adds a toast, so the screen never stays on the
        // loading view.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.VISIBLE);
        activity.amountText.setText("¥" + activity.totalPrice);
        activity.payButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Object response, int id) {
        showBalance((String) response, id);
    }
}
