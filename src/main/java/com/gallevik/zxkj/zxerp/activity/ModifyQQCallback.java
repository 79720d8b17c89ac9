/*
 * Handles the reply to ModifyQQActivity's request. The progress view is hidden in every case. An
 * accepted response is parsed as a DistributorBean, a ResultStatus with code 130 is posted on the
 * default EventBus, and the screen finishes. A network error shows a toast and keeps the screen
 * open.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.DistributorBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ModifyQQCallback extends StringCallback {
  final ModifyQQActivity activity;

  ModifyQQCallback(ModifyQQActivity activity) {
      this.activity = activity;
  }

  public void handleResponse(String response, int id) {
    activity.progressView.setVisibility(View.GONE);
    if (activity.resultChecker.checkResponse(response) != null) {
      DistributorBean bean = new Gson().fromJson(response, DistributorBean.class);
      bean.getData();
      ResultStatus status = new ResultStatus(130);
      de.greenrobot.event.EventBus.getDefault().post(status);
      activity.finish();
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
