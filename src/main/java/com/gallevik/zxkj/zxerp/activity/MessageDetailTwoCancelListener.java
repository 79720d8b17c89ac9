/*
 * Dialog button listener that only cancels the dialog it was clicked in. It ignores the button
 * index and does nothing with MessageListDetailTwoActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class MessageDetailTwoCancelListener implements DialogInterface.OnClickListener {
    final MessageListDetailTwoActivity activity;

    MessageDetailTwoCancelListener(MessageListDetailTwoActivity messageListDetailTwoActivity) {
        this.activity = messageListDetailTwoActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
