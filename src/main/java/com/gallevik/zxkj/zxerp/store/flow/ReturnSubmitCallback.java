/*
 * Handles the reply to a return-goods request. Any reply hides the loading view. An accepted one
 * shows a success toast, posts a ResultStatus with code 602 on the default EventBus, and closes
 * the screen. A rejected one leaves the screen open and shows no message from this class.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class ReturnSubmitCallback extends StringCallback {

    final StoreReturnGoodsDetailActivity activity;

    ReturnSubmitCallback(StoreReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleSubmit(response, id);
    }

    public void handleSubmit(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("门店退货的response", response);
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        Toast.makeText(activity, "申请成功", Toast.LENGTH_SHORT).show();
        // This is the same code that ReturnMoneyCallback posts after a refund.
        EventBus.getDefault().post(new ResultStatus(602));
        activity.finish();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
}
