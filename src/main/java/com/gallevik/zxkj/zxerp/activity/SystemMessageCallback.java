/*
 * Handles the system message list response for MessageListDetailThreeActivity. It parses the
 * response with Gson and appends the items to the activity's shared messages list. It then shows
 * or hides the empty-state layout and sets the pull-to-refresh mode by comparing the number of
 * loaded items with the server's total. Each call only appends, so any reload must clear messages
 * beforehand.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MessageMsgList;
import com.gallevik.zxkj.zxerp.bean.MessageMsgList.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class SystemMessageCallback extends StringCallback {

    final MessageListDetailThreeActivity activity;

    SystemMessageCallback(MessageListDetailThreeActivity messageListDetailThreeActivity) {
        this.activity = messageListDetailThreeActivity;
    }

    public void handleResponse(String response, int i) {
        // The loading view is hidden first, so it disappears whether or not the result check
        // passes.
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("系统消息的response", response);
        // Only a non-null result from resultChecker.check lets the response be parsed; otherwise
        // the list, adapter and refresh mode stay as they were.
        if (this.activity.resultChecker.check(response) != null) {
            final MessageMsgList messageMsgList = new Gson().fromJson(response, MessageMsgList.class);
            List<ListBean> list = messageMsgList.getData().getList();
            this.activity.messages.addAll(list);
            // The empty layout is shown when the server's count string is exactly "0", whatever
            // number of items the list already holds.
            if (messageMsgList.getData().getCount().equals("0")) {
                this.activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.contentLayout.setVisibility(View.GONE);
            }
            // The adapter is created on the first successful response. Later responses only notify
            // it, because it reads messages directly.
            if (this.activity.adapter == null) {
                this.activity.adapter = new MessageListAdapter(this.activity);
                this.activity.listView.setAdapter(this.activity.adapter);
            } else {
                this.activity.adapter.notifyDataSetChanged();
            }
            // count arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            this.activity.totalCount = Integer.parseInt(messageMsgList.getData().getCount());
            // totalPages holds the number of loaded items, not a page number, and is compared with
            // totalCount to decide whether pull-up stays enabled.
            this.activity.totalPages = this.activity.messages.size();
            if (this.activity.totalPages == 0) {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: a count of 30 with 30 items loaded allows only pull-down, while 20 loaded
            // keeps both directions. When both values are 0 this branch also runs, leaving
            // PULL_FROM_START in place of the DISABLED set above.
            if (this.activity.totalPages == this.activity.totalCount) {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        // Errors also end the refresh animation, so the list does not stay in its loading state.
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.listView.onRefreshComplete();
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int i) {
        handleResponse(response, i);
    }
}
