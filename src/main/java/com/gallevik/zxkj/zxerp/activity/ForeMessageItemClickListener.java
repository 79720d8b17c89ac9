/*
 * Every tapped message opens MessageDetailActivity with the item's message_id and a rootPosition
 * extra, with no branching on message type.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MessageMsgList;

/**
 * 升级消息列表的点击事件
 */
class ForeMessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListDetailForeActivity activity;

    ForeMessageItemClickListener(MessageListDetailForeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("消息列表的position", position + "");
        MessageMsgList.DataBean.ListBean item = (MessageMsgList.DataBean.ListBean) adapterView.getAdapter().getItem(position);
        String messageID = item.getMessage_id();

        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("id", messageID);
        // rootPosition is sent as the string "4"; ThreeMessageItemClickListener sends "3" to the
        // same screen.
        intent.putExtra("rootPosition", "4");
        activity.startActivity(intent);
    }
}
