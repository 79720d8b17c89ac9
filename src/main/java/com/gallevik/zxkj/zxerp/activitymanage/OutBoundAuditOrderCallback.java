/*
 * Loads the products of an order waiting for outbound: an accepted response is parsed with Gson
 * into WaitOutBean, and its data list becomes the activity's waitOutList, shown through a new
 * WaitOutAdapter on productListView.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.WaitOutAdapter;
import com.gallevik.zxkj.zxerp.bean.WaitOutBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OutBoundAuditOrderCallback extends StringCallback {
    final OutBoundAuditActivity activity;

    OutBoundAuditOrderCallback(OutBoundAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    private void handleResponse(String response, int id) {
        Log.d("待出库订单商品的response", response);
        if (activity.resultHelper.checkResult(response) != null) {
            Gson gson = new Gson();
            WaitOutBean realShipmentsBean = gson.fromJson(response, WaitOutBean.class);
            // A new adapter is built on each accepted response instead of updating the old one, so
            // the list always shows the latest data; a rejected response leaves the previous list
            // in place.
            activity.waitOutList = realShipmentsBean.getData();
            activity.outBoundAdapter = new WaitOutAdapter(activity, activity.waitOutList);
            activity.productListView.setAdapter(activity.outBoundAdapter);
        }
    }
}
