/*
 * Handles the server-version reply for the management screen, and hides the toolbar first on every
 * reply. An accepted reply is parsed into VersionUpBean. The server version is stored in spareInt
 * and the download address in spareText, which ApkDownloadThread later reads. The update dialog
 * opens only when the server version is newer than versionCode.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.VersionUpBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

// 查询版本 回调
class AppVersionCallback extends StringCallback {
    final ManagementActivity activity;

    AppVersionCallback(ManagementActivity activity) {
        this.activity = activity;
    }

    public void handleVersionResponse(String response, int id) {

        activity.toolbar.setVisibility(View.GONE);
        Log.d(activity.logTag, "请求服务器版本的response" + response);
        String result = activity.responseChecker.check(response);
        if (result != null) {
            VersionUpBean bean = new Gson().fromJson(response, VersionUpBean.class);
            VersionUpBean.DataBean dataBean = bean.getData();
            activity.spareInt = dataBean.getVersion();
            activity.spareText = dataBean.getDownload_url();
            // The test is strictly greater, so a server version of 12 against a local 12 shows no
            // dialog.
            if (activity.spareInt > activity.versionCode) {
                activity.showUpdateDialog();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleVersionResponse(response, id);
    }
}
