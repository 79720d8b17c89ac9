/*
 * Handles the reply to a store refund request. Any reply first hides the overlay and the loading
 * view. A rejected reply shows a failure toast and keeps the screen open. An accepted one shows a
 * completion toast, posts a ResultStatus with code 602 on the default EventBus, and closes the
 * activity.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class ReturnMoneyCallback extends StringCallback {

    final StoreReturnMoneyActivity activity;

    ReturnMoneyCallback(StoreReturnMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleRefund(response, id);
    }

    public void handleRefund(String response, int id) {
        Log.d("门店退款的response", response);
        activity.overlayLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseChecker.check(response) == null) {
            Toast.makeText(activity, "退款失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "退款完成", Toast.LENGTH_SHORT).show();
            // The event goes out before finish(), so subscribers are told even though this screen
            // then closes.
            EventBus.getDefault().post(new ResultStatus(602));
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors hide the overlay and the loading view.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.overlayLayout.setVisibility(View.GONE);
    }
}
