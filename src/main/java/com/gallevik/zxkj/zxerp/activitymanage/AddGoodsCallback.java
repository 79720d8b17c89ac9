/*
 * Handles the server reply to an add-goods request from AddGoodsActivity. Both a reply and a
 * network error hide the activity's progressView. A reply that the activity's resultHelper accepts
 * shows a toast and closes the screen. A rejected reply or a network error only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddGoodsCallback extends StringCallback {

    final AddGoodsActivity activity;

    AddGoodsCallback(AddGoodsActivity activity) {
        this.activity = activity;
    }

    public void handleAddGoodsResponse(String response, int id) {
        Log.d("", response);
        activity.progressView.setVisibility(View.GONE);
        // A null result from parseResult marks a rejected reply; any non-null value counts as
        // success, and the value itself is not read.
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAddGoodsResponse((String) response, id);
    }
}
