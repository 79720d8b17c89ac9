/*
 * Handles the server reply to a WeChat-binding request made from BindingWxActivity, hiding its
 * progress view whether the request fails or returns. A reply is parsed as a CommonBean: code 0
 * shows a success toast and closes the activity, and any other code shows the server's msg.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommonBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BindWxCallback extends StringCallback {
    final BindingWxActivity activity;

    BindWxCallback(BindingWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        // The body is cast to String because StringCallback delivers it as text.
        handleBindResult((String) response, id);
    }

    public void handleBindResult(String response, int id){
        activity.progressView.setVisibility(View.GONE);
        Log.d(activity.TAG, "" + response);
        Gson gson = new Gson();
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        // Only code 0 counts as success; on any other code the activity stays open so the user can
        // try again.
        if (bean.getCode() == 0) {
            Toast.makeText(activity, "成功绑定，请登录", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
