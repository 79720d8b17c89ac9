/*
 * Handles the HTTP reply for one page of business messages. It hides the loading view, parses the
 * JSON with Gson, appends the page to the activity's messages, then creates the adapter on the
 * first reply or refreshes it on later ones. It also sets totalCount from the server's count and
 * totalPages from the number of items now held. BusinessRefreshListener compares these two values
 * to decide whether pull-up loads more, and the same comparison sets the list's pull mode here.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.BessinessMsgList;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 业务消息的回调
 */
class BusinessMessageCallback extends StringCallback {

    final MessageListDetailOneActivity activity;

    BusinessMessageCallback(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("业务消息的response", response);
        // Nothing is updated unless the activity's jsonHelper accepts the reply.
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            BessinessMsgList bessinessMsgList = gson.fromJson(response, BessinessMsgList.class);
            List<BessinessMsgList.DataBean.ListBean> messageBeanList = bessinessMsgList.getData().getList();
            //添加数据
            activity.messages.addAll(messageBeanList);
            //显示空布局
            String count = bessinessMsgList.getData().getCount();
            // The server's total count, not the size of this page, decides the layout:
            // contentLayout is shown only when that count is "0".
            if (count.equals("0")) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
            }
            // 获取Adapter
            if (activity.adapter == null) {
                activity.adapter = new BusinessMessageAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
            //获取数据总数
            String total_count = bessinessMsgList.getData().getCount();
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
            // Example: a count of 25 with 10 items held gives mode BOTH, so pull-up can load more,
            // and once all 25 are held only pull-down remains. With a count of 0 and no items this
            // branch also matches, so the final mode is PULL_FROM_START.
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

        // On failure only the spinner is stopped and a toast is shown; messages, paging fields and
        // the mode stay as they were.
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
