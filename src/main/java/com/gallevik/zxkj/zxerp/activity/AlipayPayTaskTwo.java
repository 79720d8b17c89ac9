/*
 * Runs the blocking Alipay payV2 call for PayActivityTwo, which is why it is a Runnable rather
 * than inline UI code. It then wraps the result map in a message with what = 1 and sends it to
 * activity.payHandler.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayTaskTwo implements Runnable {
    final PayActivityTwo activity;
    final String orderInfo;

    AlipayPayTaskTwo(PayActivityTwo activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
