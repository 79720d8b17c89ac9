/*
 * Handles the server's version check for MainActivity. It hides the loading view, parses the reply
 * into VersionUpBean and records the server version and download URL on the activity. It shows the
 * update dialog only when the server version is newer.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.VersionUpBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MainVersionCallback extends StringCallback {

    final MainActivity activity;

    MainVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("请求服务器版本的response", response);
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            VersionUpBean updateBean = gson.fromJson(response, VersionUpBean.class);
            VersionUpBean.DataBean data = updateBean.getData();
            // The server version is kept in tabIndex, and the download URL goes into updateUrl,
            // which MainDownloadThread later reads.
            activity.tabIndex = data.getVersion();
            activity.updateUrl = data.getDownload_url();
            // The comparison is strictly greater: server 13 against installed 12 shows the dialog,
            // while 12 against 12 shows nothing.
            if (activity.tabIndex > activity.versionCode) {  //如果从服务器得到的versionCode大于当前版本的，那么更新
                activity.showUpdateDialog();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
