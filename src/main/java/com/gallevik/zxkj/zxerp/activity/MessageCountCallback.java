/*
 * Fills the message overview screen with per-type counts. On reply it hides the loading view,
 * shows the content, then writes each of the four counts from MsgCountBean into its label followed
 * by 条新信息.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MsgCountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 消息总数的回调
 */
class MessageCountCallback extends StringCallback {

    final MessageListActivity activity;

    MessageCountCallback(MessageListActivity messageListActivity) {
        this.activity = messageListActivity;
    }

    public void handleResponse(String response, int id) {
        Log.d("消息总数的response", response);
        activity.loadingView.setVisibility(View.GONE);
        // The content is shown before the reply is checked, so it appears even when jsonHelper
        // rejects the reply and the labels keep their previous text.
        activity.contentLayout.setVisibility(View.VISIBLE);
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            MsgCountBean msgCountBean = gson.fromJson(response, MsgCountBean.class);
            MsgCountBean.DataBean data = msgCountBean.getData();
            activity.businessCount.setText(data.getBusiness_message_count() + "条新信息");
            activity.merchantCount.setText(data.getMessage_count() + "条新信息");
            activity.systemCount.setText(data.getSys_message_count() + "条新信息");
            activity.upgradeCount.setText(data.getUpgrade_message_count() + "条新信息");
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        // On failure the content layout is left as it was; only the loading view is hidden.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
