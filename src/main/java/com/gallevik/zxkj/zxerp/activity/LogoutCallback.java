/*
 * Handles the reply to a request made from MoreInfoActivity. When resultChecker accepts the
 * response, it opens WXEntryActivity and finishes the current activity. On a network error it logs
 * the exception and shows a toast instead.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LogoutCallback extends StringCallback {
  final MoreInfoActivity activity;

  LogoutCallback(MoreInfoActivity activity) {
      this.activity = activity;
  }

  public void handleResponse(String response, int id) {
    // A rejected reply leaves the user on this screen with nothing changed.
    if (activity.resultChecker.checkResponse(response) != null) {
      WXEntryActivity.start(activity);
      activity.finish();
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Log.d("Exception", "Exception =" + e.toString());
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Object response, int id) {
    handleResponse((String) response, id);
  }
}
