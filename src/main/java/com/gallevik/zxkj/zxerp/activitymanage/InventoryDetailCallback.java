/*
 * Handles the inventory detail reply. After the loading view is hidden, the parser's result is
 * read as JSON, and its "data" object is passed to the activity to display.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class InventoryDetailCallback extends StringCallback {
    final InventoryDetailActivity activity;

    InventoryDetailCallback(InventoryDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetailResponse(String response, int id) {
        Log.d("",response);
        activity.loadingView.setVisibility(View.GONE);

        // Unlike the list callbacks, the JSON here is built from the parser's result and not from
        // the raw reply.
        String data = activity.responseParser.parse(response);
        if ( data != null) {
            try {
                activity.showDetail(new JSONObject(data).getJSONObject("data"));
            } catch (JSONException e) {
                Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleDetailResponse((String)response,id);
    }

}
