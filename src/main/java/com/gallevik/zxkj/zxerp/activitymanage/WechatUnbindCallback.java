/*
 * Handles the reply to a WeChat unbind request on the management screen. A network error only
 * shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WechatUnbindCallback extends StringCallback {
        final ManagementActivity activity;

        WechatUnbindCallback(ManagementActivity activity) {
            this.activity = activity;
        }

        public void onWechatUnbound(String response, int id) {
            String parseSuccess = activity.responseParser.parse(response);
            // Only a reply that parses shows the unbound toast and hides the unbind button, so
            // after a failed parse the button stays visible and can be pressed again.
            if (parseSuccess != null) {
                Toast.makeText(activity, "微信解除绑定", Toast.LENGTH_SHORT).show();
                activity.unbindButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            onWechatUnbound(response, id);
        }
    }
