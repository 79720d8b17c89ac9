/*
 * Handles the reply to the offline-payment order application. The loading view is hidden on every
 * reply and on error. When responseChecker returns non-null, it shows a success toast, posts
 * ResultStatus(402) on the default EventBus, opens PaySuccessOffLineActivity and finishes
 * OffLinePayActivity. startActivity runs before finish, so the success screen replaces this one.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class OfflinePayApplyCallback extends StringCallback {
    final OffLinePayActivity activity;

    OfflinePayApplyCallback(OffLinePayActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("申请线下支付订单的response", response);
        if (this.activity.responseChecker.check(response)!=null) {
            Toast.makeText(this.activity, "新增成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ResultStatus(402));
            this.activity.startActivity(new Intent(this.activity, PaySuccessOffLineActivity.class));
            this.activity.finish();
        }
    }

    /**
     * A network error only shows a toast and hides the loader, leaving the form open for another
     * attempt.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
