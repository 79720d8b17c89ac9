/*
 * Handles the server reply to an add-to-cart request from the goods detail screen. A network
 * failure shows a short toast. A reply that the activity's response checker accepts is parsed,
 * confirmed with a long toast, and announced over EventBus.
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

class AddCartCallback2 extends StringCallback {
    private final GoodsDetailTwoActivity activity;

    AddCartCallback2(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("管理端加入购物车的response", response);
        AddCartResponseBean addCartResponseBean;
        // A null from the checker means the reply was rejected, so no toast is shown and no event
        // is posted.
        if (activity.responseChecker.check(response) != null) {
            Gson gson = new Gson();
            addCartResponseBean = gson.fromJson(response, AddCartResponseBean.class);
            Toast.makeText(activity, "加入进货车成功", Toast.LENGTH_LONG).show();
            // EventBus subscribers to ResultStatus receive code 200 after each accepted add.
            EventBus.getDefault().post(new ResultStatus(200));
        }
    }
}
