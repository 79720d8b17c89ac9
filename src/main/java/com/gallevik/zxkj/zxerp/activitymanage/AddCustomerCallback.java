/*
 * Handles the reply to a create-customer request sent from AddCustomerActivity. On success it
 * shows a toast, closes the form and posts ResultStatus(210) on the default EventBus; on a network
 * error it keeps the form open.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddCustomerCallback
        extends StringCallback
{
    final AddCustomerActivity activity;

    AddCustomerCallback(AddCustomerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        // The progress view is hidden here and again in handleAddCustomerResult, so it goes away
        // whether the request fails or returns.
        this.activity.progressView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id)
    {
        handleAddCustomerResult(response, id);
    }

    public void handleAddCustomerResult(String response, int id)
    {
        Log.d("添加客户的response", response);
        this.activity.progressView.setVisibility(View.GONE);
        // A reply the parser rejects leaves the user on the form with its input still there. Only
        // an accepted reply closes the screen and posts the event.
        if (this.activity.responseParser.parse(response) != null)
        {
            Toast.makeText(this.activity, "添加成功", Toast.LENGTH_SHORT).show();
            this.activity.finish();
            EventBus.getDefault().post(new ResultStatus(210));
        }
    }
}
