/*
 * Loads DeliveryActivity's shipment records. After the responseChecker accepts the body, it is
 * parsed with Gson into DeliveryBean and its data list is stored on the activity as deliveries. An
 * empty list shows the empty layout. Otherwise the content layout is shown and a DeliveryAdapter2
 * over the list is attached, with a DeliveryItemListener that routes clicks back to the activity.
 * Errors hide the loading view and show a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.DeliveryAdapter2;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DeliveryRecordCallback extends StringCallback {
    final DeliveryActivity activity;

    DeliveryRecordCallback(DeliveryActivity deliveryActivity) {
        this.activity = deliveryActivity;
    }

    public void handleDeliveryRecords(String response, int i) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("出库发货记录的response", response);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            DeliveryBean deliveryBean = new Gson().fromJson(response, DeliveryBean.class);
            // The list is stored before the empty check, so deliveries reflects this response even
            // when nothing is shown.
            this.activity.deliveries = deliveryBean.getData();
            if (this.activity.deliveries.isEmpty()) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.contentLayout.setVisibility(View.GONE);
                return;
            }
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.contentLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on every accepted response and replaces any previous one on
            // the list view.
            DeliveryAdapter2 deliveryAdapter2 = new DeliveryAdapter2(this.activity, this.activity.deliveries);
            // The listener holds this callback, and through it the activity, so row clicks reach
            // openManifest and openPackage.
            deliveryAdapter2.setListener(new DeliveryItemListener(this));
            this.activity.listView.setAdapter(deliveryAdapter2);
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int i) {
        handleDeliveryRecords((String) response, i);
    }
}
