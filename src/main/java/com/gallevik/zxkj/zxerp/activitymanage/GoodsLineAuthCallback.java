/*
 * Handles the reply to a goods-line authorization request. The loading view is hidden in every
 * case, and a reply the activity's parser accepts brings a toast and a reload of the product
 * lines.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsLineAuthCallback extends StringCallback {

    final GoodsLineActivity activity;

    GoodsLineAuthCallback(GoodsLineActivity activity) {
        this.activity = activity;
    }

    public void handleAuthResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("商品线授权的response", response);
        // When the parser returns null, nothing more is done; the loading view is already hidden
        // above.
        if (activity.responseParser.parse(response) != null) {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            activity.loadProductLines();
            return;
        }
    }

    /**
     * A failed request shows a toast and hides the loading view, with no retry.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAuthResponse((String)response,id);
    }
}
