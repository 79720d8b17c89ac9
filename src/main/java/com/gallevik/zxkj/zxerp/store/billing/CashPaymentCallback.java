/*
 * Handles the server reply to a store cash payment request for CashNextCollectionActivity. On
 * success, handleResponse swaps the content view for the waiting layout, then sets the activity's
 * remainingMoney, price text and pay button from the reply.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayAccountPayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CashPaymentCallback extends StringCallback {

    final CashNextCollectionActivity activity;

    CashPaymentCallback(CashNextCollectionActivity activity) {
        this.activity = activity;
    }

       public void handleResponse(String response, int id) {
           activity.contentView.setVisibility(View.GONE);
           activity.waitingLayout.setVisibility(View.VISIBLE);
           Log.d(activity.tag, "门店现金支付" + response);
           // When payParser yields null, the whole totalPrice is treated as still owed and the pay
           // button stays available.
           if (activity.payParser.parse(response)==null) {
               activity.remainingMoney = Double.valueOf(activity.totalPrice);
               activity.infoView.setText("¥" + activity.totalPrice);
               activity.payButton.setVisibility(View.VISIBLE);
           } else {
               // Otherwise need_pay_money is read from the JSON body; a non-numeric value makes
               // Double.valueOf throw NumberFormatException.
               String need_pay_money = new Gson().fromJson(response, ShopPayAccountPayBean.class).getData().getNeed_pay_money();
               activity.remainingMoney = Double.valueOf(need_pay_money);
               activity.infoView.setText("¥" + String.valueOf(activity.remainingMoney));
               // Only an amount of exactly zero hides the pay button; for example, "0.00" parses
               // to 0.0 and hides it.
               if (activity.remainingMoney == 0) {
                   activity.payButton.setVisibility(View.GONE);
               } else {
                   activity.payButton.setVisibility(View.VISIBLE);
               }
           }
       }


    /**
     * A failure only shows a toast; the views and remainingMoney keep their previous state.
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
