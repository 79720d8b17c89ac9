/*
 * Handles the server's reply to an add-to-cart request made from SelectGoodsActivity. A network
 * failure shows a short toast. A reply that the activity's responseParser accepts shows a success
 * toast and posts a ResultStatus on the default EventBus.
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

class AddCartCallback3 extends StringCallback {

    final SelectGoodsActivity activity;

    AddCartCallback3(SelectGoodsActivity selectGoodsActivity) {
        this.activity = selectGoodsActivity;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleAddCartResult(response, id);
    }

    public void handleAddCartResult(String response, int id) {
        Log.d("管理端加入购物车的response", response);
        // When the activity's parser returns null, handling ends with no toast and no event.
        if (this.activity.responseParser.parse(response) != null) {
            new Gson().fromJson(response, AddCartResponseBean.class);
            Toast.makeText(this.activity, "加入进货车成功", Toast.LENGTH_LONG).show();
            // Subscribers on the default EventBus receive a ResultStatus carrying 200, and only
            // after an accepted reply.
            EventBus.getDefault().post(new ResultStatus(200));
        }
    }
}
