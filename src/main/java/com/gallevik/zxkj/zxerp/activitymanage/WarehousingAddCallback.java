/*
 * Handles the reply to creating a warehousing entry in WarehousingAddActivity. Every reply hides
 * the loader. An accepted reply shows a message, posts ResultStatus(1000) on the default EventBus,
 * opens WarehousingActivity and finishes this screen. A rejected reply does nothing more, and a
 * network error also shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WarehousingAddCallback extends StringCallback {

    final WarehousingAddActivity activity;

    WarehousingAddCallback(WarehousingAddActivity activity) {
        this.activity = activity;
    }

    public void handleAddResponse(String response, int id) {
        Log.d(activity.logTag, response + "");
        activity.loadingView.setVisibility(View.GONE);
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            activity.showMessage("");
            // The event is posted before WarehousingActivity starts, so it reaches only
            // subscribers registered at this moment.
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(1000));
            WarehousingActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAddResponse((String) response, id);
    }
}
