// Stands in for the WeChat SDK API under a second name (com.wechat.sdk.open.api; the SDK is not
// served): the API of com.b.a.b.g.a with readable names. a(f.a) sends a pay request.
package com.wechat.sdk.open.api;

import android.content.Context;

public class WxApi extends com.b.a.b.g.a {

    WxApi(Context context, String appId) {
        super(context, appId);
    }

    public boolean registerApp(String appId) {
        return a(appId);
    }

    public boolean isAppInstalled() {
        return a();
    }

    public boolean isApiSupported() {
        return b();
    }
}
