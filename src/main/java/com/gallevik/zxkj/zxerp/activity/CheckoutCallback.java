/*
 * Handles the reply to checking out the selected cart items. The loading view is hidden either
 * way. An accepted reply reloads the cart and then posts ResultStatus 108 on the default EventBus.
 * A network failure shows a "网络异常" toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * @desc 结算选中商品请求回调处理
 */
class CheckoutCallback extends StringCallback {
    final StockCarActivity activity;

    CheckoutCallback(StockCarActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        // The reply body is not parsed; acceptance by resultChecker alone triggers both the reload
        // and the event.
        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            activity.loadCart();

            EventBus.getDefault().post(new ResultStatus(108));

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
}
