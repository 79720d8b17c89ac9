/*
 * Handles the reply to a cart quantity change on OrderCarActivity and hides loadingView at once.
 * An accepted reply is parsed as AddCartResponseBeanTwo, and ResultStatus(200) is posted on the
 * default EventBus, the same event the delete callback sends.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBeanTwo;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

// 修改数量 回调
class UpdateCartQuantityCallback extends StringCallback {
    final OrderCarActivity activity;

    UpdateCartQuantityCallback(OrderCarActivity activity) {
        this.activity = activity;
    }

    public void handleUpdateQuantityResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);
        Log.d("修改购物车数量的response", response);

        String result = activity.responseChecker.check(response);
        if (result != null) {

            AddCartResponseBeanTwo bean = new Gson().fromJson(result, AddCartResponseBeanTwo.class);
            // Unlike the selection callbacks, loadCart is not called here.
            EventBus.getDefault().post(new ResultStatus(200));

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleUpdateQuantityResponse(response, id);
    }
}
