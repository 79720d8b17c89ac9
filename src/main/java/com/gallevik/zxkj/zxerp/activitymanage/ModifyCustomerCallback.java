/*
 * Handles the reply to the customer-edit request, and hides loadingView whatever the outcome. When
 * responseChecker accepts the reply, a success toast is shown, the activity is finished and
 * ResultStatus(210) is posted on the default EventBus.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class ModifyCustomerCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final ModifyCustomerActivity activity;

    ModifyCustomerCallback(ModifyCustomerActivity activity) {
        this.activity = activity;
    }

    public void handleModifyResponse(String response, int id) {
        Log.d("添加客户的response", response);
        activity.loadingView.setVisibility(View.GONE);
        String result = activity.responseChecker.check(response);
        if (result != null) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            // finish only schedules the close, so the event below is still posted. On a rejected
            // reply the screen stays open with its input for another try.
            activity.finish();
            EventBus.getDefault().post(new ResultStatus(210));
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleModifyResponse(response, id);
    }
}
