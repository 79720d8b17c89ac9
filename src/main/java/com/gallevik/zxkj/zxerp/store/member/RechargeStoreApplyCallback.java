/*
 * Handles the reply to a recharge application, and both outcomes hide the loading view. When the
 * helper accepts the reply, ApplyRechargeBean is decoded from the full reply and the new order
 * number is read from it. The payment screen matching the activity's payType is then opened,
 * receiving the order number and payMoney.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ApplyRechargeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeStoreApplyCallback extends StringCallback {
    final RechargeStoreActivity activity;

    RechargeStoreApplyCallback(RechargeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.tag, "申请充值" + response);
        String data = activity.responseHelper.parse(response);
        if (data != null) {
            String json = response;
            Gson gson = new Gson();
            ApplyRechargeBean applyRechargeBean = gson.fromJson(
                    json, ApplyRechargeBean.class);
            String orderSn = applyRechargeBean.getData().getOrder_sn();
            // 0 starts RechargeWeChatActivity, 1 RechargeAliPayActivity, 2 RechargeCashActivity
            // and 3 RechargePosActivity. Any other value starts nothing, and the user stays on
            // this screen.
            if (activity.payType == 0) {
                RechargeWeChatActivity.start(activity, orderSn, activity.payMoney);
            } else if (activity.payType == 1) {
                RechargeAliPayActivity.start(activity, orderSn, activity.payMoney);
            } else if (activity.payType == 2) {
                RechargeCashActivity.start(activity, orderSn, activity.payMoney);
            } else if (activity.payType == 3) {
                RechargePosActivity.start(activity, orderSn, activity.payMoney);
            }

        }
    }
}
