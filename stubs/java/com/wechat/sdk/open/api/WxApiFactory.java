// Stands in for a WeChat SDK API factory under a second name (com.wechat.sdk.open.api; the SDK is
// not served). It makes the same API as com.b.a.b.g.c.
package com.wechat.sdk.open.api;

import android.content.Context;

public class WxApiFactory {

    private WxApiFactory() {
    }

    public static WxApi createApi(Context context, String appId) {
        return new WxApi(context, appId);
    }

    public static WxApi createApi(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here, while the WeChat SDK's factory verifies the WeChat app's
        // signature when it is true.
        return new WxApi(context, appId);
    }
}
