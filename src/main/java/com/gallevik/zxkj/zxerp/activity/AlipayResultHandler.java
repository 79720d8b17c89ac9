/*
 * Receives Alipay result messages for PayActivity. A what = 1 message carries the SDK result map,
 * which PayResult parses. Status "9000" toasts success, posts status 402 on the default EventBus
 * and opens PaySuccessActivity; any other status toasts failure.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.alipay.PayResult;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Built with the no-argument Handler constructor, so its messages run on the looper of the thread
 * that created it.
 */
class AlipayResultHandler extends Handler {
    final PayActivity activity;

    AlipayResultHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.parse();

                String resultStatus = payResult.getResultStatus();
                // "9000" is the status for a successful payment
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ResultStatus(402));
                    activity.startActivity(new Intent(activity, PaySuccessActivity.class));
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Message codes other than 1 are ignored.
            default:
        }
    }
}
