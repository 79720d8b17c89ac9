/*
 * Handles the reply to an add-to-cart request for StockCarActivity. The loading view is hidden on
 * both outcomes. A reply that the activity's resultChecker accepts is parsed, ResultStatus 108 is
 * posted on the default EventBus, and the cart is reloaded. A network failure shows a short "网络异常"
 * toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * @desc 添加商品到购物车的请求回调处理
 */
class AddCartCallback2 extends StringCallback {
    final StockCarActivity activity;

    AddCartCallback2(StockCarActivity activity) {
        this.activity = activity;
    }


    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        // A null result from checkResponse means the reply was rejected, so no event is posted and
        // the cart is not reloaded.
        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            Gson gson = new Gson();
            AddCartResponseBean result = gson.fromJson(data, AddCartResponseBean.class);

            // Other subscribers to ResultStatus learn of the change through this event, and
            // loadCart then refreshes this screen's own list.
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
