/*
 * Fetches Alipay order parameters for PayActivityTwo. The loading view is hidden on failure or
 * reply, and the body is logged. For a reply the parser accepts, data.params from the AlipayBean
 * is passed to runAlipay.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AlipayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AlipayParamsCallbackTwo extends StringCallback {
    final PayActivityTwo activity;

    AlipayParamsCallbackTwo(PayActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {

        // Cleared first, so a rejected reply still removes the spinner.
        activity.loadingView.setVisibility(View.GONE);

        Log.d("支付宝参数", response);

        if (activity.responseParser.parse(response) != null) {

            Gson gson = new Gson();
            AlipayBean orderDetailBean = gson.fromJson(response,
                    AlipayBean.class);

            String params = orderDetailBean.getData().getParams();

            // The params string reaches runAlipay unchanged; a rejected reply starts no payment.
            activity.runAlipay(params);
        }
    }
}
