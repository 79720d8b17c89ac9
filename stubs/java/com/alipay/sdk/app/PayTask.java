// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app): no Alipay app or service is reached;
// every payment answers "not paid" with resultStatus "6001" (user cancelled), as Alipay does when
// the user leaves the payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status Alipay reports when the user cancels the payment. */
    public static final String STATUS_CANCELLED = "6001";
    public static final String MEMO_CANCELLED = "用户取消支付";

    /**
     * Kept but never used in this stub; the real PayTask uses its activity to show the Alipay
     * payment flow.
     */
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once (the real call blocks until the Alipay flow ends) with the keys
     * resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored here, so every order gets the same answer,
        // unlike the real call, which reads the signed order string.
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", MEMO_CANCELLED);
        return result;
    }

    /**
     * A fixed string here, where the real PayTask reports the SDK's version.
     */
    public String getVersion() {
        return "stand-in";
    }
}
