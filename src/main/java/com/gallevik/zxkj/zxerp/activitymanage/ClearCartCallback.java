/*
 * Handles the reply to the request that empties the cart once an order exists. If the reply passes
 * the activity's response check, it opens OrderSuccessActivity with the order number and pay
 * amount it was built with. It then finishes the confirm screen and posts a MessageEvent with code
 * 200 on the default EventBus. A network failure only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class ClearCartCallback extends StringCallback {
    final ConfirmOrderMgActivity activity;
    final String orderSn;
    final String payMoney;
    ClearCartCallback(ConfirmOrderMgActivity activity, String orderSn , String payMoney) {
        super();
        this.activity = activity;
        this.orderSn = orderSn;
        this.payMoney = payMoney;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        onCartCleared((String) response, id);
    }

    public void onCartCleared(String res, int id) {
        Log.d("管理端清空购物车的response:", res);
        // When checkResponse returns null, none of the three steps run, so the confirm screen
        // stays open and no event is posted.
        if (activity.responseHelper.checkResponse(res) != null) {
            OrderSuccessActivity.start(activity, orderSn, payMoney);
            activity.finish();
            EventBus.getDefault().post(new MessageEvent(200));
        }
    }
}
