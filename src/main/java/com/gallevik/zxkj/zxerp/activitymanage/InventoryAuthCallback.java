/*
 * Handles the reply to an inventory line authorization change. The loading view is hidden on both
 * a reply and a network error. A reply that parses shows a confirmation toast and reloads the
 * stock lines so the screen reflects the change.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Callback for inventory authorize.
 */
class InventoryAuthCallback extends StringCallback {
    final InventoryLineActivity activity;

    InventoryAuthCallback(InventoryLineActivity activity) {
        this.activity = activity;
    }

    public void showAuthorizeResult(String response, int id) {
        // Hidden before parsing, so the loading view goes away even when the parse fails.
        activity.loadingView.setVisibility(View.GONE);
        Log.d("库存线授权的response", response);
        String parseSuccess = activity.responseParser.parse(response);
        if (parseSuccess != null) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            // Reloads only after a successful parse; a failed parse leaves the current lines as
            // they are.
            activity.loadStockLines();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        showAuthorizeResult(response, id);
    }
}
