/*
 * Handles the splash delay message for StartActivity and chooses the next screen from its mode.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled; any other code is ignored.
        switch (msg.what) {
            case 0:
                // mode 3 goes to WXEntryActivity and any other value opens GuideActivity; either
                // way StartActivity finishes, so Back does not return to it.
                if (activity.mode == 3) {
                    WXEntryActivity.start(activity);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, GuideActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
        }
    }
}
