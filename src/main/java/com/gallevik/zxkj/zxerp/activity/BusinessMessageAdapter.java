/*
 * List adapter that draws the activity's shared messages list into item_app_msg rows.
 * BusinessMessageCallback fills that list and BusinessResetRunnable clears it. Every call reads
 * the list live, so after a change the owner must call notifyDataSetChanged before the rows
 * update. Rows are recycled through a BusinessViewHolder kept in each row's tag.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.BessinessMsgList;

/**
 * 适配器
 */
class BusinessMessageAdapter extends BaseAdapter {

    final MessageListDetailOneActivity activity;

    BusinessMessageAdapter(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }

    //返回对应位置的Item所绑定的对象
    public BessinessMsgList.DataBean.ListBean getMessageBean(int position) {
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
        BusinessViewHolder viewHolder;
        // A null convertView means there is no row to reuse: inflate one and cache its child views
        // in the tag, so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new BusinessViewHolder(activity);
            convertView = View.inflate(activity, R.layout.item_app_msg, null);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.typeText);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.timeText);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            viewHolder.unreadDot = (ImageView) convertView.findViewById(R.id.unreadDot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BusinessViewHolder) convertView.getTag();
        }

        BessinessMsgList.DataBean.ListBean info = activity.messages.get(position);
        String title = info.getTitle();
        String typeName = info.getType_code_name();
        String created_at = info.getCreated_at();
        String is_read = info.getIs_read();
        // Only the exact string "1" hides the unread dot; any other value, such as "0", shows it.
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
