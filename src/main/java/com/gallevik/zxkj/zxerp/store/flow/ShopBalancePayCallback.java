/*
 * Handles the reply to a store balance payment on the account collection screen. Every reply hides
 * the loading view and reveals the result layout. If responseChecker accepts the body, the full
 * response is parsed as ShopPayAccountPayBean and the remaining need_pay_money is shown. If the
 * check fails, activity.balance is shown instead and the pay button stays visible. In both cases a
 * ResultStatus with code 602 is posted on the default EventBus.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayAccountPayBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class ShopBalancePayCallback extends StringCallback {

    final FlowAccountCollectionActivity activity;

    ShopBalancePayCallback(FlowAccountCollectionActivity flowAccountCollectionActivity) {
        activity = flowAccountCollectionActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {
        // Hidden here on a reply; on a network error onError hides the loading view.
        activity.loadingView.setVisibility(View.GONE);

        activity.resultLayout.setVisibility(View.VISIBLE);

        Log.d(activity.TAG, "门店余额支付" + response);
        String content = activity.responseChecker.checkResponse(response);
        if (content != null) {
            Gson gson = new Gson();
            ShopPayAccountPayBean payAccountBean = gson.fromJson(response, ShopPayAccountPayBean.class);
            activity.needPayMoney = payAccountBean.getData().getNeed_pay_money();
            activity.balanceText.setText(("¥" + activity.needPayMoney));
            // The pay button hides only when the amount is exactly the string "0". Because this is
            // a text comparison, "0.00" or "0.0" leave the button visible.
            if (activity.needPayMoney.equals("0")) {
                activity.payButton.setVisibility(View.GONE);
            } else {
                activity.payButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.balanceText.setText("¥" + activity.balance);
            activity.payButton.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new ResultStatus(602));
    }
}
