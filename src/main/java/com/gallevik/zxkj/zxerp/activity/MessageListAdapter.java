/*
 * Feeds the messages list owned by MessageListDetailThreeActivity to its list view, reading that
 * list on every call instead of holding its own copy. Rows are inflated from
 * layout_message_list_item once and recycled through a MessageViewHolder kept in the view tag.
 * SystemMessageCallback creates this adapter on the first successful load and calls
 * notifyDataSetChanged after later appends.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MessageMsgList.DataBean.ListBean;

class MessageListAdapter extends BaseAdapter {
    final MessageListDetailThreeActivity activity;

    MessageListAdapter(MessageListDetailThreeActivity messageListDetailThreeActivity) {
        this.activity = messageListDetailThreeActivity;
    }

    /**
     * The index must lie within the activity's current messages list; getItem returns its result
     * through here.
     */
    public ListBean getListBean(int i) {
        return this.activity.messages.get(i);
    }

    @Override
    public final int getCount() {
        return this.activity.messages.size();
    }

    @Override
    public final Object getItem(int i) {
        return getListBean(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position doubles as the id, so ids shift whenever the list is cleared and
        // reloaded.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MessageViewHolder messageViewHolder;
        // A null convertView means there is no recycled row. A new row is inflated and its child
        // views are cached in the holder, so findViewById runs once per row.
        if (view == null) {
            messageViewHolder = new MessageViewHolder(this.activity);
            view = View.inflate(this.activity, R.layout.layout_message_list_item, null);
            messageViewHolder.typeView = (TextView) view.findViewById(R.id.text_view_message_item_type);
            messageViewHolder.timeView = (TextView) view.findViewById(R.id.text_view_message_item_time);
            messageViewHolder.titleView = (TextView) view.findViewById(R.id.text_view_message_item_title);
            messageViewHolder.unreadDot = (ImageView) view.findViewById(R.id.image_view_message_item_unread_dot);
            view.setTag(messageViewHolder);
        } else {
            // Recycled rows carry the holder that was stored in their tag when they were first
            // inflated.
            messageViewHolder = (MessageViewHolder) view.getTag();
        }
        ListBean listBean = this.activity.messages.get(i);
        String title = listBean.getTitle();
        String message_type_name = listBean.getMessage_type_name();
        String created_at = listBean.getCreated_at();
        // Only the exact string "1" counts as read; any other value, such as "0", shows the unread
        // dot.
        if (listBean.getIs_read().equals("1")) {
            messageViewHolder.unreadDot.setVisibility(View.GONE);
        } else {
            messageViewHolder.unreadDot.setVisibility(View.VISIBLE);
        }
        messageViewHolder.typeView.setText(message_type_name);
        messageViewHolder.titleView.setText(title);
        messageViewHolder.timeView.setText(created_at);
        return view;
    }
}
