/*
 * Feeds the messages list owned by MessageListDetailTwoActivity to its list view, reading that
 * list on every call instead of holding its own copy. Rows are inflated from
 * layout_message_list_item once and recycled through a MerchantMessageViewHolder kept in the view
 * tag. MerchantMessageCallback creates this adapter on the first successful load and calls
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

class MerchantMessageAdapter extends BaseAdapter {
    final MessageListDetailTwoActivity activity;

    MerchantMessageAdapter(MessageListDetailTwoActivity messageListDetailTwoActivity) {
        this.activity = messageListDetailTwoActivity;
    }

    /**
     * The index must lie within the activity's current messages list. getItem goes through here,
     * and MessageItemClickListener relies on that to read the message id.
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
        MerchantMessageViewHolder merchantMessageViewHolder;
        // A null convertView means there is no recycled row. A new row is inflated and its four
        // child views are cached in the holder, so findViewById runs once per row rather than once
        // per bind.
        if (view == null) {
            merchantMessageViewHolder = new MerchantMessageViewHolder(this.activity);
            view = View.inflate(this.activity, R.layout.layout_message_list_item, null);
            merchantMessageViewHolder.typeView = (TextView) view.findViewById(R.id.text_view_message_item_type);
            merchantMessageViewHolder.timeView = (TextView) view.findViewById(R.id.text_view_message_item_time);
            merchantMessageViewHolder.titleView = (TextView) view.findViewById(R.id.text_view_message_item_title);
            merchantMessageViewHolder.unreadDot = (ImageView) view.findViewById(R.id.image_view_message_item_unread_dot);
            view.setTag(merchantMessageViewHolder);
        } else {
            // Recycled rows carry the holder that was stored in their tag when they were first
            // inflated.
            merchantMessageViewHolder = (MerchantMessageViewHolder) view.getTag();
        }
        ListBean listBean = this.activity.messages.get(i);
        String title = listBean.getTitle();
        String message_type_name = listBean.getMessage_type_name();
        String created_at = listBean.getCreated_at();
        // Only the exact string "1" counts as read; any other value, such as "0", shows the unread
        // dot.
        if (listBean.getIs_read().equals("1")) {
            merchantMessageViewHolder.unreadDot.setVisibility(View.GONE);
        } else {
            merchantMessageViewHolder.unreadDot.setVisibility(View.VISIBLE);
        }
        merchantMessageViewHolder.typeView.setText(message_type_name);
        merchantMessageViewHolder.titleView.setText(title);
        merchantMessageViewHolder.timeView.setText(created_at);
        return view;
    }
}
