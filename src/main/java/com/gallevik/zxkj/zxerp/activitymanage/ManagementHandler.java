/*
 * Main-thread message handler for the management screen that reports version update failures.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ManagementHandler extends Handler {
    final ManagementActivity activity;

    ManagementHandler(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Message code 0 shows the failure toast through the application context; every other
            // code is ignored.
            case 0:
                Toast.makeText(activity.getApplicationContext(),
                        "版本更新失败!", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
