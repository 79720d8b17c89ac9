/*
 * List adapter that draws MessageListDetailForeActivity's shared messages into item_app_msg rows,
 * using message_type_name as the type label. ForeMessageListCallback appends to that list and
 * ForeResetRunnable clears it. Every call reads the list live, so the owner must call
 * notifyDataSetChanged after each change. Rows are recycled through a ForeViewHolder stored in
 * each row's tag.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MessageMsgList;

/**
 * 消息列表的适配器
 */
class ForeMessageAdapter extends BaseAdapter {

    final MessageListDetailForeActivity activity;

    ForeMessageAdapter(MessageListDetailForeActivity activity) {

        this.activity = activity;
    }

    public MessageMsgList.DataBean.ListBean getMessageBean(int position) {
        return activity.messages.get(position);
    }

    @Override
    public int getCount() {
        return activity.messages.size();
    }

    @Override
    public Object getItem(int i) {
        return getMessageBean(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids do not stay with a message across refreshes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        ForeViewHolder viewHolder;
        // With no row to reuse, inflate one and cache its child views in the tag so later binds
        // skip findViewById.
        if (convertView == null) {
            viewHolder = new ForeViewHolder(activity);
            convertView = View.inflate(activity, R.layout.item_app_msg, null);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.typeText);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.timeText);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            viewHolder.unreadDot = (ImageView) convertView.findViewById(R.id.unreadDot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ForeViewHolder) convertView.getTag();
        }
        MessageMsgList.DataBean.ListBean info = activity.messages.get(position);
        String title = info.getTitle();
        String typeName = info.getMessage_type_name();
        String created_at = info.getCreated_at();
        String is_read = info.getIs_read();
        // Only the exact string "1" hides the unread dot; any other value shows it.
        if (is_read.equals("1")) {
            viewHolder.unreadDot.setVisibility(View.GONE);
        } else {
            viewHolder.unreadDot.setVisibility(View.VISIBLE);
        }
        viewHolder.typeText.setText(typeName);
        viewHolder.titleText.setText(title);
        viewHolder.timeText.setText(created_at);
        return convertView;
    }
}
