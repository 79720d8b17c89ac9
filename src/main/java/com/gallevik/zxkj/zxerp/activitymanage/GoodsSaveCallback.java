/*
 * Handles the save reply for EditorGoodsActivity. The progress view is hidden in every branch, on
 * error and on reply. An accepted reply shows a toast and finishes the activity, while a rejected
 * one shows a toast and leaves the form open for another try.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsSaveCallback extends StringCallback {

  final EditorGoodsActivity activity;

  GoodsSaveCallback(EditorGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    activity.progressView.setVisibility(View.GONE);
  }

  @Override public void onResponse(Object response, int id) {
    handleSaveResponse((String) response, id);
  }

  public void handleSaveResponse(String response, int id) {
    Log.d("", response);
    activity.progressView.setVisibility(View.GONE);
    String data = activity.responseHelper.checkResponse(response);
    if (data != null) {
      Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
      activity.finish();
    } else {
      Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }
  }
}
