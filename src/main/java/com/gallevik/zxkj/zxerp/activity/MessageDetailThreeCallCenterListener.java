/*
 * Dialog button listener that opens CallCenterActivity from the given
 * MessageListDetailThreeActivity. It ignores the button index, so it behaves the same on any
 * button it is attached to.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;
import android.content.Intent;

class MessageDetailThreeCallCenterListener implements DialogInterface.OnClickListener {
    final MessageListDetailThreeActivity activity;

    MessageDetailThreeCallCenterListener(MessageListDetailThreeActivity messageListDetailThreeActivity) {
        this.activity = messageListDetailThreeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(this.activity, CallCenterActivity.class));
    }
}
