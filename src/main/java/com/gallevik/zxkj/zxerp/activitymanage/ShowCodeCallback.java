/*
 * Shows or hides the management screen's unbind button based on the reply's code field. A network
 * error only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommonBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ShowCodeCallback extends StringCallback {
        final ManagementActivity activity;

        ShowCodeCallback(ManagementActivity activity) {
            this.activity = activity;
        }

        public void updateVisibilityFromCode(String response, int id) {
            Gson gson = new Gson();
            // Gson reads the raw reply directly; the shared response parser is not consulted.
            CommonBean commonBean = gson.fromJson(response, CommonBean.class);
            // Code 0 makes the button visible, and any other code hides it.
            if (commonBean.getCode() == 0) {
                activity.unbindButton.setVisibility(View.VISIBLE);
            } else {
                activity.unbindButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            updateVisibilityFromCode(response, id);
        }
    }
