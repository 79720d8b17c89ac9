/*
 * Handles the server reply to an add-to-cart request from the goods detail screen. A network
 * failure shows a toast. A reply accepted by the activity's response checker shows a success toast
 * and posts a ResultStatus of 200 on the default EventBus.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddToCartCallback extends StringCallback {

    final GoodsDetailActivity activity;

    AddToCartCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleAddToCartResponse(response, id);
    }

    public void handleAddToCartResponse(String response, int id) {
        Log.d("管理端加入购物车的response", response);
        // The success toast and the event happen only when checkResponse returns non-null. On a
        // null result the method does nothing more after logging.
        if (activity.responseChecker.checkResponse(response) != null) {
            AddCartResponseBean result = new Gson().fromJson(response, AddCartResponseBean.class);
            Toast.makeText(activity, "加入进货车成功", Toast.LENGTH_LONG).show();
            //传递购物车状态;
            EventBus.getDefault().post(new ResultStatus(200));
        }
    }
}
