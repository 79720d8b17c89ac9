/*
 * Handles the reply to a delivery action sent from DeliveryMgActivity. When the activity's
 * responseHelper accepts the reply, a ResultStatus with code 220 is posted on the default
 * EventBus. AddCartCallback posts code 200, so subscribers tell the events apart by this number.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class DeliveryEventCallback extends StringCallback {

  final DeliveryMgActivity activity;

  DeliveryEventCallback(DeliveryMgActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    handleDeliveryEventResponse((String) response, id);
  }

  public void handleDeliveryEventResponse(String response, int id) {
    Log.d("", response);
    String data = activity.responseHelper.checkResponse(response);
    if (data != null) {
      EventBus.getDefault().post(new ResultStatus(220));
    }
  }
}
