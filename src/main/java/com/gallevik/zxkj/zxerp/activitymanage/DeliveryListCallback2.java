/*
 * Handles the delivery-list request for the sending list screen. It hides the loading view and
 * checks the reply with the activity's parser. It then either shows the empty placeholder or fills
 * the list with a new DeliveryAdapter. A network error only hides the loading view and shows a
 * toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class DeliveryListCallback2 extends StringCallback {
    final SendListActivity activity;

    DeliveryListCallback2(SendListActivity activity) {
        super();
        this.activity = activity;
    }

    public void showDeliveries(String res, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("发货列表的response", res);

        final String dataStr = activity.parser.parse(res);
        // A null result from the parser ends handling here and leaves the current content visible;
        // otherwise Gson reads the whole response string into DeliveryBean.
        if (dataStr != null) {
            DeliveryBean deliveryBean = new Gson().fromJson(res, DeliveryBean.class);
            List<DeliveryBean.DataBean> deliveries = deliveryBean.getData();
            if (deliveries.isEmpty()) {
                activity.rlContent.setVisibility(View.VISIBLE);
                activity.llContent.setVisibility(View.GONE);
            } else {
                // A fresh adapter is built on every response, with the activity as its context and
                // the order number passed as its title.
                DeliveryAdapter deliveryAdapter = new DeliveryAdapter(activity, activity, deliveries, activity.orderSn);
                activity.listView.setAdapter(deliveryAdapter);
                activity.rlContent.setVisibility(View.GONE);
                activity.llContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        String res = (String) response;
        showDeliveries(res, id);
    }
}
