/*
 * Routes taps on push notifications by the message_type extra. Types 1, 2 and 3 open a message
 * detail screen with the message id: type 1 adds title, text and creation time, while types 2 and
 * 3 add a rootPosition equal to the type. Type 6 opens the push screen with title, text and order
 * values. Any other or missing type does nothing. Every intent carries FLAG_ACTIVITY_NEW_TASK,
 * which startActivity needs when given a non-activity context.
 */
package com.gallevik.zxkj.zxerp.global;

import android.content.Context;
import android.content.Intent;

import com.gallevik.zxkj.zxerp.activity.MessageDetailActivity;
import com.gallevik.zxkj.zxerp.activity.MessageDetailBusinessActivity;
import com.gallevik.zxkj.zxerp.store.notify.PushActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import java.util.Map;

class PushClickHandler extends UmengNotificationClickHandler {
    final MyApplication app;

    PushClickHandler(MyApplication app) {
        this.app = app;
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        UmLog.d("notificationClickHandler", "custom=" + uMessage.custom);
        UmLog.d("notificationClickHandler", "title=" + uMessage.title);
        UmLog.d("notificationClickHandler", "text=" + uMessage.text);

        // A key absent from extra yields null, which is forwarded as a null intent extra and does
        // not stop the screen from opening.
        Map<String, String> extra = uMessage.extra;
        String createdAt = extra.get("created_at");
        String messageType = extra.get("message_type");
        String messageId = extra.get("message_id");

        String orderSn = extra.get("order_sn");
        String needPayMoney = extra.get("need_pay_money");
        String payMoney =  extra.get("pay_money");

        // A switch on a null String throws, so a missing message_type is treated as an unknown type.
        switch (messageType == null ? "" : messageType) {
            case "1": {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MessageDetailBusinessActivity.class);
                intent.putExtra("id", messageId);
                intent.putExtra("text", uMessage.text);
                intent.putExtra("title", uMessage.title);
                intent.putExtra("created_at", createdAt);
                context.startActivity(intent);
                break;
            }

            case "2": {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("id", messageId);
                // rootPosition is put as a String, "2" here and "3" for type 3, so the detail
                // screen has to read it as a string extra.
                intent.putExtra("rootPosition", "2");
                context.startActivity(intent);
                break;
            }

            case "3": {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("id", messageId);
                intent.putExtra("rootPosition", "3");
                context.startActivity(intent);
                break;
            }

            case "6": {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PushActivity.class);
                //传递消息标题、消息内容及订单信息.
                intent.putExtra("title", uMessage.title);
                intent.putExtra("text", uMessage.text);
                // The order number and both money values are forwarded unchanged as strings taken
                // from the push extras.
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("need_pay_money", needPayMoney);
                intent.putExtra("pay_money", payMoney);
                context.startActivity(intent);
                break;
            }

            // Unrecognised types, including the empty string used for a null type, open no screen.
            default:
                break;
        }
    }
}
