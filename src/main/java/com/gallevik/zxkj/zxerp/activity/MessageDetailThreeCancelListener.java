/*
 * Dialog button listener that only cancels the dialog it was clicked in. It ignores the button
 * index and does nothing with MessageListDetailThreeActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class MessageDetailThreeCancelListener implements DialogInterface.OnClickListener {
    final MessageListDetailThreeActivity activity;

    MessageDetailThreeCancelListener(MessageListDetailThreeActivity messageListDetailThreeActivity) {
        this.activity = messageListDetailThreeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
