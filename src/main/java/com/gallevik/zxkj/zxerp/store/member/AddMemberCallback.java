/*
 * Handles the server's reply to a member-registration request from AddMemberActivity. Success and
 * network error both hide the loading view. Only a reply that the activity's response helper turns
 * into a non-null value shows the success toast and closes the activity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddMemberCallback extends StringCallback {
    final AddMemberActivity activity;

    AddMemberCallback(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.tag, "注册会员的response" + response);
        String data = activity.responseHelper.parse(response);
        // A null result from the helper keeps the activity open, so nothing else happens.
        if (data != null) {

            Toast.makeText(activity, "注册会员成功", Toast.LENGTH_SHORT).show();
            activity.finish();

        }
    }
}
