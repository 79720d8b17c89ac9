/*
 * HTTP string callback for the exit request. When the activity's responseParser accepts the reply
 * by returning non-null, it opens WXEntryActivity and finishes StoreActivity. A network error only
 * logs and shows a toast.
 */
package com.gallevik.zxkj.zxerp.store;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ExitCallback extends StringCallback {
  final StoreActivity activity;

  ExitCallback(StoreActivity activity) {
    this.activity = activity;
  }

  public void handleExitResponse(String response, int id) {
    //返回解析后的json数据。
    if (activity.responseParser.parse(response) != null) {
      WXEntryActivity.start(activity);
      //关闭当前页面
      activity.finish();

    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Log.d(activity.TAG, "Exception =" + e.toString());
    Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Object response, int id) {
    // onResponse receives an Object, so this cast relies on the callback delivering the raw
    // response string.
    handleExitResponse((String)response, id);
  }
}
