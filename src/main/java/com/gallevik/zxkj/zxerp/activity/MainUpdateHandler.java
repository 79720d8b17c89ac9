/*
 * Handler for MainActivity messages. When what is 0 it shows a toast, through the application
 * context, saying the version update failed; every other code is ignored.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MainUpdateHandler extends Handler {

    final MainActivity activity;

    MainUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "版本更新失败!", Toast.LENGTH_SHORT).show();
                break;
            default:

                break;
        }
    }
}
