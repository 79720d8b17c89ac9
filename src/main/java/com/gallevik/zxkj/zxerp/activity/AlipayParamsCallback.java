/*
 * Fetches Alipay order parameters for PayActivity. The loading view is hidden on either outcome.
 * For a reply the parser accepts, the data.params string is handed to the activity to start the
 * Alipay payment thread.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AlipayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AlipayParamsCallback extends StringCallback {
    final PayActivity activity;

    AlipayParamsCallback(PayActivity activity) {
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

        // Hidden before parsing, so a rejected reply still clears the spinner.
        activity.loadingView.setVisibility(View.GONE);

        Log.d("支付宝参数", response);

        if (activity.responseParser.parse(response) != null) {
            Gson gson = new Gson();
            AlipayBean alipayBean = gson.fromJson(response, AlipayBean.class);
            // The params string is passed unchanged as the order info for startAlipayThread; a
            // rejected reply starts no payment.
            String orderInfo = alipayBean.getData().getParams();
            activity.startAlipayThread(orderInfo);
        }
    }
}
