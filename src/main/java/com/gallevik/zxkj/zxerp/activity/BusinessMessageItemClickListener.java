/*
 * Opens the detail screen that matches a tapped business message. The first dot-separated segment
 * of type_code picks the route. For order and return_order it opens the linked record by
 * link_order_sn and asks the activity to mark the message read. For account and other it opens
 * MessageDetailBusinessActivity with the message fields.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.BessinessMsgList;

/**
 * 点击列表项的事件
 */
class BusinessMessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListDetailOneActivity activity;

    BusinessMessageItemClickListener(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("消息列表的position", position + "");
        BessinessMsgList.DataBean.ListBean item = (BessinessMsgList.DataBean.ListBean) adapterView.getAdapter().getItem(position);
        String messageId = item.getMessage_id();
        String type_code = item.getType_code();
        String link_order_sn = item.getLink_order_sn();

        // split takes a regex, hence the escaped dot; a code like "return_order.x" gives
        // "return_order", and a code with no dot gives the whole code.
        String[] split = type_code.split("\\.");
        String type = split[0];

        String type_code_name = item.getType_code_name();
        String title = item.getTitle();
        String created_at = item.getCreated_at();

        if (type.equals("order")) {
            //跳转订单详情
            OrderDetailActivity.start(activity, item.getLink_order_sn());
            // Only the order and return routes mark the message read here; account and other
            // messages pass their id on to the detail screen instead.
            activity.markAsRead(messageId);
        } else if (type.equals("return_order")) {
            //跳转退货详情
            Intent intent = new Intent(activity, ReturnGoodsDetailActivity.class);
            intent.putExtra("return_sn", link_order_sn);
            activity.startActivity(intent);
            activity.markAsRead(messageId);
        } else if (type.equals("account")) {
            //账户消息
            Intent intent = new Intent();
            // The account and other branches send identical extras: id, the title as "text", the
            // type name as "title", and created_at.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(activity, MessageDetailBusinessActivity.class);
            intent.putExtra("id", messageId);
            intent.putExtra("text", title);
            intent.putExtra("title", type_code_name);
            intent.putExtra("created_at", created_at);
            activity.startActivity(intent);
        } else if (type.equals("other")) {
            //其他消息
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(activity, MessageDetailBusinessActivity.class);
            intent.putExtra("id", messageId);
            intent.putExtra("text", title);
            intent.putExtra("title", type_code_name);
            intent.putExtra("created_at", created_at);
            activity.startActivity(intent);
        } else {
            // Any other prefix opens nothing and only shows a toast.
            Toast.makeText(activity, "未知模块暂未开启", Toast.LENGTH_SHORT).show();
        }
    }
}
