/*
 * Receives the Alipay result that AlipayPayRunnable posts under what = 1 and wraps the map in
 * PayResult. Either outcome shows a toast and finishes RechargeActivity; other message codes are
 * ignored.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.alipay.PayResult;

import java.util.Map;

class RechargeHandler extends Handler
{
    final RechargeActivity activity;
    
    RechargeHandler(RechargeActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                final PayResult payResult = new PayResult((Map<String, String>)message.obj);
                payResult.getResult();
                // "9000" is the status of a successful Alipay payment
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }
                // Any other status, including a null one, since TextUtils.equals treats null as
                // unequal, lands here, so the screen closes either way.
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
