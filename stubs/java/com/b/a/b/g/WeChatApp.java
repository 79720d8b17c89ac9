// Part of the WeChat SDK stand-in: plays the WeChat app. It answers a request by starting the
// app's wxapi entry activity with the response in the Intent's extras, and reads it back.
package com.b.a.b.g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

final class WeChatApp {

    static final String EXTRA_TYPE = "wxstandin_type";
    static final String EXTRA_ERR_CODE = "wxstandin_err_code";
    static final String EXTRA_ERR_STR = "wxstandin_err_str";
    static final String EXTRA_TRANSACTION = "wxstandin_transaction";
    static final String EXTRA_CODE = "wxstandin_code";
    static final String EXTRA_STATE = "wxstandin_state";
    static final String EXTRA_PREPAY_ID = "wxstandin_prepay_id";

    static final int TYPE_AUTH = 1;
    static final int TYPE_PAY = 5;
    static final int ERR_OK = 0;
    static final int ERR_USER_CANCEL = -2;

    private WeChatApp() {
    }

    /**
     * Sign-in is granted with a fresh auth code; payment is never made (user cancelled).
     */
    static boolean answer(Context context, com.b.a.b.d.a req) {
        if (context == null || req == null) {
            return false;
        }
        Intent intent;
        if (req instanceof com.b.a.b.e.f) {
            intent = entryIntent(context, ".wxapi.WXEntryActivity", TYPE_AUTH, ERR_OK, null, req);
            // A random local code, not one issued by WeChat.
            intent.putExtra(EXTRA_CODE, "code-" + UUID.randomUUID());
            intent.putExtra(EXTRA_STATE, ((com.b.a.b.e.f) req).d);
        } else if (req instanceof com.b.a.b.f.a) {
            // Pay always comes back at once as cancelled (-2), with no WeChat screen. The real
            // WeChat app lets the user pay and can answer with 0.
            intent = entryIntent(context, ".wxapi.WXPayEntryActivity", TYPE_PAY, ERR_USER_CANCEL, "用户取消", req);
            intent.putExtra(EXTRA_PREPAY_ID, ((com.b.a.b.f.a) req).e);
        } else {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    private static Intent entryIntent(Context context, String classSuffix, int type, int errCode,
                                      String errStr, com.b.a.b.d.a req) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(packageName, packageName + classSuffix);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_ERR_STR, errStr);
        intent.putExtra(EXTRA_TRANSACTION, req.a);
        return intent;
    }

    /**
     * The response an answer Intent carries, or null when it carries none.
     */
    static com.b.a.b.d.b readResponse(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return null;
        }
        com.b.a.b.d.b resp;
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        if (type == TYPE_AUTH) {
            com.b.a.b.e.g auth = new com.b.a.b.e.g();
            auth.e = intent.getStringExtra(EXTRA_CODE);
            auth.f = intent.getStringExtra(EXTRA_STATE);
            resp = auth;
        } else if (type == TYPE_PAY) {
            com.b.a.b.f.b pay = new com.b.a.b.f.b();
            pay.e = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp = pay;
        } else {
            return null;
        }
        resp.a = intent.getIntExtra(EXTRA_ERR_CODE, ERR_OK);
        resp.b = intent.getStringExtra(EXTRA_ERR_STR);
        resp.c = intent.getStringExtra(EXTRA_TRANSACTION);
        return resp;
    }
}
