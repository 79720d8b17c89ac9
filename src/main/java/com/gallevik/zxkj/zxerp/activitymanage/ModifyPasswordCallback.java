/*
 * Handles the reply to a password change on ModifyCustomerPwActivity, and hides loadingView first
 * in both outcomes. An accepted reply shows a success toast, closes the screen and posts
 * ResultStatus(210) on the default EventBus.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

// 修改密码 回调
class ModifyPasswordCallback extends StringCallback {
    final ModifyCustomerPwActivity activity;


    ModifyPasswordCallback(ModifyCustomerPwActivity activity) {
        this.activity = activity;
    }

    public void handlePasswordResponse(String response, int id) {
        Log.d("修改登录密码的response", response);

        activity.loadingView.setVisibility(View.GONE);
        // When check returns null nothing more happens, so the form stays open with the user's
        // input.
        String result = activity.responseChecker.check(response);
        if (result != null) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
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
        handlePasswordResponse(response, id);
    }
}
