/*
 * Handles the server reply to an audit status update on the audited-customer search screen. The
 * body goes through the activity's response parser, and a non-null result posts a ResultStatus
 * event, shows a success toast and closes the activity. A network failure only shows a toast and
 * leaves the screen open.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AuditCallback extends StringCallback {
    final SearchAuditedCustomerMgActivity activity;

    AuditCallback(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The library hands the body over as Object, and this cast expects it to be a String.
        handleAuditResponse((String) response, id);
    }

    public void handleAuditResponse(String response, /** 没有使用此id */
                             int id) {
        Log.d("更新分销商账号response", response);
        String result = activity.responseParser.parse(response);
        // A null parse result is dropped silently, with no toast and no finish.
        if (result != null) {
            EventBus.getDefault().post(new ResultStatus(210));
            Toast.makeText(activity, "审核成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
