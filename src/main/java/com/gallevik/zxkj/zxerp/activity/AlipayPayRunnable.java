/*
 * Runs the Alipay SDK PayTask for the given order string and sends the resulting map to the
 * activity's handler as a message with what = 1, which RechargeHandler reads as the payment
 * result.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable
{
    final RechargeActivity activity;
    final String orderInfo;
    
    AlipayPayRunnable(RechargeActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
    
    @Override
    public void run() {
        final Map<String, String> payV2 = new PayTask(activity).payV2(this.orderInfo, true);
        Log.i("msp", payV2.toString());
        final Message message = new Message();
        message.what = 1;
        message.obj = payV2;
        activity.handler.sendMessage(message);
    }
}
