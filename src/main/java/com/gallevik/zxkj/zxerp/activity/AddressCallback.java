/*
 * Loads the full address list for NewAddAddressActivity. The progress view is hidden on every
 * reply. When the activity's resultChecker accepts the reply, the JSON is parsed into an
 * AllAddressBean and loaded into a new AddressHierarchy stored on the activity. The area picker is
 * then shown.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.utils.AddressHierarchy;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddressCallback extends StringCallback {
  final NewAddAddressActivity activity;

  AddressCallback(NewAddAddressActivity activity) {
      this.activity = activity;
  }

  public void handleResponse(String response, int id) {
    activity.progressView.setVisibility(View.GONE);
    if (activity.resultChecker.checkResponse(response) != null) {
      AllAddressBean bean = new Gson().fromJson(response, AllAddressBean.class);
      // A new hierarchy replaces any earlier one, so the picker is shown over the addresses from
      // this reply.
      activity.areaProvider = new AddressHierarchy();
      activity.areaProvider.loadAddresses(bean);
      activity.showAreaPicker();
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    activity.progressView.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Object response, int id) {
    handleResponse((String) response, id);
  }
}
