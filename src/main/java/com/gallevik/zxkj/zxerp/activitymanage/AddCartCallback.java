/*
 * Handles the server reply to an add-to-cart request made from CustomerSearchGoodsActivity. A
 * reply counts as accepted only when the activity's responseHelper returns non-null data. Then a
 * long toast is shown and a ResultStatus with code 200 is posted on the default EventBus so that
 * subscribers can react.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddCartCallback extends StringCallback {

  final CustomerSearchGoodsActivity activity;

  AddCartCallback(CustomerSearchGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    handleAddCartResponse((String) response, id);
  }

  public void handleAddCartResponse(String response, int id) {
    Log.d("", response);
    // A null result means the reply failed the helper's check, and nothing else happens.
    String data = activity.responseHelper.checkResponse(response);
    if (data != null) {
      Gson gson = new Gson();
      AddCartResponseBean cartBean = gson.fromJson(response, AddCartResponseBean.class);
      Toast.makeText(activity, "加入进货车成功", Toast.LENGTH_LONG).show();
      EventBus.getDefault().post(new ResultStatus(200));
    }
  }
}
