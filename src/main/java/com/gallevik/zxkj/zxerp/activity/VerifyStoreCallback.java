/*
 * Handles the reply that verifies the store chosen on SwitchUserActivity. The loading view is
 * hidden either way. An accepted reply opens StoreActivity and requests permissions with the
 * storeId given at construction, not a user id. A failure only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @desc 验证所选择的门店请求回调处理类
 */
class VerifyStoreCallback extends StringCallback {
    final SwitchUserActivity activity;
    /**
     * The store id captured when the request was made; it is used for the permission request after
     * success.
     */
    final String storeId;

    VerifyStoreCallback(SwitchUserActivity activity, String storeId) {
        this.activity = activity;
        this.storeId = storeId;
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        Log.d("验证门店的response",response);

        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            // 打开门店页面
            StoreActivity.start(activity);
            activity.getUserPermissions(storeId);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
