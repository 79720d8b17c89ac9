/*
 * Handles the reply to changing a cart item's quantity. The loading view is hidden on both
 * outcomes and the raw reply is logged. An accepted reply is parsed as AddCartResponseBeanTwo,
 * ResultStatus 108 is posted on the default EventBus, and the cart reloads so prices and counts
 * come from the server. A network failure shows a toast and leaves the quantities as shown.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBeanTwo;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * @desc 修改购物车商品数量请求回调处理
 */
class UpdateCartCountCallback extends StringCallback {
    final StockCarActivity activity;


    UpdateCartCountCallback(StockCarActivity activity) {
        this.activity = activity;
    }


    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        Log.d("修改购物车数量的response",response);

        // The checked data string is parsed here, not the raw response.
        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            Gson gson = new Gson();
            AddCartResponseBeanTwo result = gson.fromJson(data, AddCartResponseBeanTwo.class);

            EventBus.getDefault().post(new ResultStatus(108));
            activity.loadCart();
        }


    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

}
