/*
 * Thread that shows the crash toast. Toast needs a Looper on the calling thread, so it prepares
 * one and then loops so the message can actually be displayed.
 */
package com.gallevik.zxkj.zxerp.global;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {
    final CrashHandler crashHandler;

    CrashToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public void run(){
        Looper.prepare();
        Toast.makeText(crashHandler.app.getApplicationContext(),"程序出现异常,即将重启",Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
