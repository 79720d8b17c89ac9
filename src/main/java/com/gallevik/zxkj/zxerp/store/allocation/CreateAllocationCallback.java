/*
 * Handles the reply to the create-transfer request of StoreCreateAllocationActivity. The loading
 * view is hidden in every case. Only a reply that the activity's responseChecker accepts shows a
 * success toast, notifies other screens and closes the activity.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * 创建调拨单的回调
 */
class CreateAllocationCallback extends StringCallback {
    final StoreCreateAllocationActivity activity;

    CreateAllocationCallback(StoreCreateAllocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        // check returns null for a rejected reply; nothing else happens then, and the activity
        // stays open.
        if (activity.responseChecker.check((String) response) != null) {
            Toast.makeText(activity, "创建成功", Toast.LENGTH_SHORT).show();
            // 调拨列表收到605后刷新
            EventBus.getDefault().post(new ResultStatus(605));
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
}
