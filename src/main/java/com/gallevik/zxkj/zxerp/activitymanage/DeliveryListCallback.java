/*
 * Fills DeliveryMgActivity's list from the delivery-record reply. The loading view is hidden on
 * error and on every reply. An accepted reply replaces activity.deliveries and chooses between the
 * empty layout and the list with its bottom bar.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.DeliveryStatusAdapter;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DeliveryListCallback extends StringCallback {

  final DeliveryMgActivity activity;

  DeliveryListCallback(DeliveryMgActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(Call call, Exception e, int id) {
    activity.loadingView.setVisibility(View.GONE);
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    handleDeliveryResponse((String) response, id);
  }

  public void handleDeliveryResponse(String response, int id) {
    activity.loadingView.setVisibility(View.GONE);
    Log.d("出库发货记录的response", response);
    // When the check fails, the previous list and layouts are left as they were.
    String data = activity.responseHelper.checkResponse(response);
    if (data != null) {
      Gson gson = new Gson();
      DeliveryBean bean = gson.fromJson(response, DeliveryBean.class);
      activity.deliveries = bean.getData();
      if (activity.deliveries.isEmpty()) {
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.GONE);
      } else {
        activity.emptyLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        // A new adapter is built for each reply over the list the activity holds, and
        // DeliveryItemListener sends the adapter's clicks back to the activity.
        DeliveryStatusAdapter adapter = new DeliveryStatusAdapter(activity, activity.deliveries);
        adapter.setListener(new DeliveryItemListener(this));
        activity.listView.setAdapter(adapter);
      }
    }
  }
}
