/*
 * Handles the version-check reply for MoreInfoActivity. The progress view is hidden and the raw
 * response is logged. When resultChecker accepts the reply, the server version and download URL
 * are copied onto the activity, and an update dialog is shown only if that version is strictly
 * greater than localVersionCode.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.VersionUpBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VersionCheckCallback extends StringCallback {
  final MoreInfoActivity activity;

  VersionCheckCallback(MoreInfoActivity activity) {
      this.activity = activity;
  }

  public void handleResponse(String response, int id) {
    activity.progressView.setVisibility(View.GONE);
    Log.d("请求服务器版本的response", response);
    if (activity.resultChecker.checkResponse(response) != null) {
      Gson gson = new Gson();
      VersionUpBean bean = gson.fromJson(response, VersionUpBean.class);
      VersionUpBean.DataBean data = bean.getData();
      activity.serverVersionCode = data.getVersion();
      activity.downloadUrl = data.getDownload_url();
      // Example: server 12 against local 11 shows the dialog. With equal versions no dialog
      // appears, though downloadUrl has still been updated.
      if (activity.serverVersionCode > activity.localVersionCode) {
        activity.showUpdateDialog();
      }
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
