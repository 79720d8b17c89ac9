package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * Handles the add-customer response. On success it closes the form and posts status 210.
 */
class AddCustomerCallback
        extends StringCallback
{
    final AddCustomerActivity activity;

    AddCustomerCallback(AddCustomerActivity paramAddCustomerActivity)
    {
        this.activity = paramAddCustomerActivity;
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt)
    {
        this.activity.progressView.setVisibility(8);
        Toast.makeText(this.activity, "网络异常", 0).show();
    }

    @Override
    public void onResponse(String paramString, int paramInt)
    {
        handleAddCustomerResult(paramString, paramInt);
    }

    public void handleAddCustomerResult(String paramString, int paramInt)
    {
        Log.d("添加客户的response", paramString);
        // The progress view is hidden before parsing, so it clears on both success and rejection.
        this.activity.progressView.setVisibility(8);
        if (this.activity.responseParser.parse(paramString) != null)
        {
            Toast.makeText(this.activity, "添加成功", 0).show();
            // finish is called before the event is posted. Listeners still receive it because
            // EventBus is not tied to this activity.
            this.activity.finish();
            EventBus.getDefault().post(new ResultStatus(210));
        }
    }
}
