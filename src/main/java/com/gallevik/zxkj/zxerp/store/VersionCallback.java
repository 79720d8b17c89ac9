/*
 * Checks for an app update. After responseParser accepts the reply, Gson maps it to VersionUpBean,
 * and the server version and download URL are stored on StoreActivity. The update dialog opens
 * only when the server version is strictly greater than localVersion. Errors just show a toast.
 */
package com.gallevik.zxkj.zxerp.store;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.VersionUpBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VersionCallback extends StringCallback {
  final StoreActivity activity;

  VersionCallback(StoreActivity activity) {
    this.activity = activity;
  }

  public void handleVersionResponse(String response, int id) {
    Log.d("请求服务器版本的response", response);
    //返回解析后的json数据。
    if (activity.responseParser.parse(response) != null) {
      Gson gson = new Gson();
      VersionUpBean versionUpBean = gson.fromJson(response, VersionUpBean.class);
      VersionUpBean.DataBean dataBean = versionUpBean.getData();
      activity.serverVersion = dataBean.getVersion();//服务器最新版本
      // downloadUrl is stored even when no update is offered; DownloadThread reads this field
      // later.
      activity.downloadUrl = dataBean.getDownload_url();
      // For example, server 12 against local 11 opens the dialog, but 11 against 11 does not.
      if (activity.serverVersion > activity.localVersion) {
        activity.showUpdateDialog();
      }
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Object response, int id) {
    handleVersionResponse((String)response, id);
  }
}
