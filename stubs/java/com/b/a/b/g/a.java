// Stands in for the WeChat SDK's API (obfuscated com.b.a.b.g.a; the SDK is not served). It acts
// as the WeChat app would: reports WeChat as installed, answers a sign-in request with an auth
// code through <package>.wxapi.WXEntryActivity and a pay request with "not paid" (user
// cancelled) through <package>.wxapi.WXPayEntryActivity.
package com.b.a.b.g;

import android.content.Context;
import android.content.Intent;

public class a {

    private final Context context;
    private String appId;

    protected a(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * handleIntent: if the Intent carries an answer from WeChat, rebuilds the response and
     * hands it to the handler. Returns false, calling nothing, for any other Intent.
     */
    public boolean a(Intent intent, b handler) {
        com.b.a.b.d.b resp = WeChatApp.readResponse(intent);
        if (resp == null || handler == null) {
            return false;
        }
        handler.a(resp);
        return true;
    }

    /** registerApp. */
    public boolean a(String appId) {
        this.appId = appId;
        return true;
    }

    /** sendReq: WeChat answers a sign-in (auth) or pay request; other requests are refused. */
    public boolean a(com.b.a.b.d.a req) {
        return WeChatApp.answer(context, req);
    }

    /** isWXAppInstalled. */
    public boolean a() {
        // Always true here. The WeChat SDK reports whether WeChat is actually on the device.
        return true;
    }

    /** isWXAppSupportAPI. */
    public boolean b() {
        // Always true here, whatever WeChat version is installed, if any.
        return true;
    }

    public String getAppId() {
        return appId;
    }
}
