/*
 * Handles the add-to-cart reply for OrderDetailActivity. A network failure is logged and toasted.
 * A reply the parser accepts posts two status events on the default EventBus and opens
 * StockCarActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddCartCallback extends StringCallback {
    final OrderDetailActivity activity;

    AddCartCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {
        // Only a non-null parse result counts as success; otherwise no event is posted and no
        // screen opens.
        if (activity.responseParser.parse(response) != null) {
            Gson gson = new Gson();
            AddCartResponseBean addCartResponseBean = gson.fromJson(response, AddCartResponseBean.class);
            // Codes 102 and then 103 are posted before the cart screen starts, so subscribers
            // receive both first.
            EventBus.getDefault().post(new ResultStatus(102));
            EventBus.getDefault().post(new ResultStatus(103));
            activity.startActivity(new Intent(activity, StockCarActivity.class));
        }
    }
}
