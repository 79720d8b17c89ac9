// Stands in for Umeng push's UmLog: writes to android.util.Log.
package com.umeng.message.common;

import android.util.Log;

public class UmLog {

    private UmLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
