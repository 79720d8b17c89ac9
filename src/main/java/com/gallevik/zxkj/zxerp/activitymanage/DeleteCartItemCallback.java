/*
 * Handles the reply to a cart-item deletion on OrderCarActivity and always hides loadingView
 * first. If responseChecker accepts the reply, it is parsed as AddCartResponseBean and
 * ResultStatus(200) is posted on the default EventBus.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

// 删除购物车数量 回调
class DeleteCartItemCallback extends StringCallback {
    final OrderCarActivity activity;

    DeleteCartItemCallback(OrderCarActivity activity) {
        this.activity = activity;
    }

    public void handleDeleteResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);
        Log.d("删除购物车数量的response", response);

        String result = activity.responseChecker.check(response);
        if (result != null) {

            // The checked result is parsed here, not the raw response.
            AddCartResponseBean bean = new Gson().fromJson(result, AddCartResponseBean.class);
            // Unlike the selection callbacks, this one does not call loadCart itself; it only
            // posts the event.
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
        handleDeleteResponse(response, id);
    }
}
