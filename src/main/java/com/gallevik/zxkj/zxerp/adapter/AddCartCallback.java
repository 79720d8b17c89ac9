/*
 * Handles the reply to an add-to-cart request made for an OrderListAdapter, using that adapter's
 * activity as the UI context. A reply that CommonResponseChecker accepts posts two ResultStatus
 * events on the shared EventBus and then opens StockCarActivity. A transport failure is logged and
 * shown as a toast instead.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.activity.StockCarActivity;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.CommonResponseChecker;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddCartCallback extends StringCallback {
    final OrderListAdapter owner;

    AddCartCallback(OrderListAdapter ownerInstance) {
        owner = ownerInstance;
    }

    /**
     * Both events and the cart screen follow only a response the checker accepts; a refused one
     * shows the server's message.
     */
    public void handleAddCartResponse(String response, int id) {
        if (new CommonResponseChecker(owner.activity).check(response) != null) {
            Gson gson = new Gson();
            AddCartResponseBean responseBean = gson.fromJson(response, AddCartResponseBean.class);
            // Events 102 and 103 go out in this order, and both are posted before StockCarActivity
            // is started.
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(102));
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(103));
            owner.activity.startActivity(new Intent(owner.activity, StockCarActivity.class));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failure ends here with a log line and a short network-error toast, and no retry is
        // made.
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(owner.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAddCartResponse((String) response, id);
    }

}
