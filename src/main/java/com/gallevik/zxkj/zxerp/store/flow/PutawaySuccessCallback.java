/*
 * Handles the response to the storage submission on the quality-test screen. On both error and
 * response it hides storeLayout, sets the activity as that layout's click listener again, and
 * hides the loading view. When the response parses, it shows a success toast, posts a ResultStatus
 * event with code 606 on the default EventBus, and finishes the activity.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class PutawaySuccessCallback extends StringCallback {
    private final QualityTestStorageActivity activity;

    PutawaySuccessCallback(QualityTestStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.storeLayout.setVisibility(View.GONE);
        // Setting the activity as click listener again lets the store layout respond to taps after
        // a failed request.
        activity.storeLayout.setOnClickListener(activity);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        onPutawaySuccess(response,id);
    }

    public void onPutawaySuccess(String response, int id) {
        activity.storeLayout.setVisibility(View.GONE);
        activity.storeLayout.setOnClickListener(activity);
        activity.loadingView.setVisibility(View.GONE);
        final String data = activity.responseParser.parseResponse(response);
        // A response that does not parse leaves the activity open with no toast beyond what the
        // parser itself does.
        if (data != null) {
            Toast.makeText(activity, "入库成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ResultStatus(606));
            activity.finish();
        }
    }
}// PutawaySuccessCallback
