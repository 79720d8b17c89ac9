/*
 * Every tapped message opens MessageDetailActivity with the item's message_id and a rootPosition
 * extra, whatever the message type.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MessageMsgList;

/**
 * 消息列表的点击事件
 */
class ThreeMessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListDetailThreeActivity activity;

    ThreeMessageItemClickListener(MessageListDetailThreeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("消息列表的position", position + "");
        MessageMsgList.DataBean.ListBean item = (MessageMsgList.DataBean.ListBean) adapterView.getAdapter().getItem(position);
        String messageID = item.getMessage_id();

        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("id", messageID);
        // rootPosition is sent as the string "3"; ForeMessageItemClickListener sends "4" to the
        // same screen.
        intent.putExtra("rootPosition", "3");
        activity.startActivity(intent);
    }
}
