/*
 * Handles the reply to confirming an allocation's inbound receipt. On an accepted reply it shows a
 * toast, posts a ResultStatus with code 605 on the default EventBus for subscribers elsewhere, and
 * closes the warehouse activity. On a rejected reply or a network error the screen stays open with
 * its loading view hidden.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class InboundConfirmCallback extends StringCallback {
    final StoreAllocationWarehouseActivity activity;

    InboundConfirmCallback(StoreAllocationWarehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showInboundResult((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void showInboundResult(String response, int id) {
        Log.d(activity.TAG, "\u786e\u8ba4\u5165\u5e93\u7684response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String resultData = activity.responseChecker.check(response);
        if (resultData != null) {
            // 入库成功
            Toast.makeText(activity, "\u5165\u5e93\u6210\u529f", Toast.LENGTH_SHORT).show();
            // The event is posted before finish(), so any subscriber listening for code 605 hears
            // of the inbound before this screen closes.
            EventBus.getDefault().post(new ResultStatus(605));
            activity.finish();
        }
    }
}
