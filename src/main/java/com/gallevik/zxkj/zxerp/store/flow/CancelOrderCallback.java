/*
 * Handles the reply to an order-cancel request sent from FlowDetailActivity. A network error shows
 * a toast and hides the loading view. A reply that the activity's parser accepts shows a success
 * toast and posts a ResultStatus event carrying 602 on the default EventBus, for whatever
 * subscribes to it.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class CancelOrderCallback extends StringCallback {

    final FlowDetailActivity activity;

    CancelOrderCallback(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleCancelResponse(response, id);
    }

    public void handleCancelResponse(String response, int id) {//处理订单取消请求返回值
        Log.d("订单取消response", response);
        // The loading view is hidden before the reply is checked, so it goes away whether or not
        // the server accepted the cancel.
        activity.loadingView.setVisibility(View.GONE);
        if (activity.parser.parseResponse(response) != null) {
            Toast.makeText(activity, "取消成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ResultStatus(602));
        }
    }
}
