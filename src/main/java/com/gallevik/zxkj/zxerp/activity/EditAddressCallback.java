/*
 * Handles the reply to an address edit for EditAddressActivity. The loading view is hidden on
 * success and on failure. Only a reply that the activity's JSON helper accepts posts
 * ResultStatus(117) on EventBus and closes the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EditAddressCallback extends StringCallback {

    final EditAddressActivity activity;

    EditAddressCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("response", response);
        // A null parse result leaves the screen open and shows no message.
        if (activity.jsonHelper.parse(response) != null) {
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(117));
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
