/*
 * Opens MessageDetailActivity for the tapped row of MessageListDetailTwoActivity, passing the
 * message id and a rootPosition marker as string extras.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MessageMsgList.DataBean.ListBean;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageListDetailTwoActivity activity;

    MessageItemClickListener(MessageListDetailTwoActivity messageListDetailTwoActivity) {
        this.activity = messageListDetailTwoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Log.d("消息列表的position", "" + i);
        // The cast to ListBean holds only while the list's adapter returns message beans from
        // getItem, as MerchantMessageAdapter does.
        String message_id = ((ListBean) adapterView.getAdapter().getItem(i)).getMessage_id();
        Intent intent = new Intent(this.activity, MessageDetailActivity.class);
        intent.putExtra("id", message_id);
        // Both extras are strings; this list always sends rootPosition "2".
        intent.putExtra("rootPosition", "2");
        this.activity.startActivity(intent);
    }
}
