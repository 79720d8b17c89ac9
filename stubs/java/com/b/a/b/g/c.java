// Stands in for the WeChat SDK's API factory (obfuscated com.b.a.b.g.c).
package com.b.a.b.g;

import android.content.Context;

public class c {

    private c() {
    }

    public static a a(Context context, String appId) {
        return new a(context, appId);
    }

    /**
     * checkSignature is ignored. The WeChat SDK uses it to check the signature of the installed
     * WeChat app.
     */
    public static a a(Context context, String appId, boolean checkSignature) {
        return new a(context, appId);
    }
}
