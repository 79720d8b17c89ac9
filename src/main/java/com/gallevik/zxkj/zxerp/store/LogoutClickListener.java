/*
 * On the dialog's positive button, sends the logout request first and then removes the push alias,
 * both through the activity.
 */
package com.gallevik.zxkj.zxerp.store;

import android.content.DialogInterface;

/**
 * 确认退出登录：请求退出并取消推送别名
 */
class LogoutClickListener implements DialogInterface.OnClickListener {
    final StoreActivity activity;

    LogoutClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
        activity.unbindPushAlias();
    }
}
