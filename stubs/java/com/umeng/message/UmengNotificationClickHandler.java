// Stands in for Umeng push's UmengNotificationClickHandler: told when a push notification is
// tapped. The app's handler overrides openActivity.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /**
     * Called with the tapped message. Does nothing unless overridden.
     */
    public void openActivity(Context context, UMessage msg) {
    }

    /**
     * Entry point used by PushAgent when a notification is tapped.
     */
    public void handleMessage(Context context, UMessage msg) {
        // Umeng's handler first checks the message's after_open action to choose what to call;
        // this stub always calls openActivity.
        openActivity(context, msg);
    }
}
