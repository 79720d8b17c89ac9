/*
 * Handles the HTTP reply for one page of fore messages. It hides the loading view, parses the JSON
 * into MessageMsgList with Gson, appends the page to the activity's messages, then creates the
 * adapter on the first reply or refreshes it on later ones. It sets totalCount from the server's
 * count and totalPages from the number of items now held. ForeRefreshListener compares these two
 * values to decide whether pull-up fetches more, and the same comparison picks the pull mode here.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MessageMsgList;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 消息列表的回调
 */
class ForeMessageListCallback extends StringCallback {

    final MessageListDetailForeActivity activity;

    ForeMessageListCallback(MessageListDetailForeActivity activity) {

        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("升级消息的response", response);
        // Nothing is updated unless the activity's jsonHelper accepts the reply.
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            MessageMsgList messageMsgList = gson.fromJson(response, MessageMsgList.class);
            List<MessageMsgList.DataBean.ListBean> messageBeanList = messageMsgList.getData().getList();
            //添加数据
            activity.messages.addAll(messageBeanList);
            //显示空布局
            String count = messageMsgList.getData().getCount();
            // The server's total count, not this page's size, decides the layout: contentLayout is
            // shown only when the count is "0".
            if (count.equals("0")) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
            }
            // 获取Adapter
            if (activity.adapter == null) {
                activity.adapter = new ForeMessageAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
            //获取数据总数
            String total_count = messageMsgList.getData().getCount();
            // parseInt throws NumberFormatException if the count is not a plain integer string.
            activity.totalCount = Integer.parseInt(total_count);
            //获取当前条数
            activity.totalPages = activity.messages.size();
            if (activity.totalPages == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: a count of 12 with 10 items held gives BOTH, so pull-up can fetch more, and
            // with 12 held only pull-down remains. A count of 0 with no items also matches here,
            // so the final mode is PULL_FROM_START.
            if (activity.totalPages == activity.totalCount) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the list contents and paging fields stay as they were; only the toast,
        // loading view and spinner change.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
