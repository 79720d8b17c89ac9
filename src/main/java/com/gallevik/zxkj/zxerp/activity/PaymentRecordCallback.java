/*
 * Fills PaymentRecordActivity's list with payment records. The loading view is hidden on both
 * outcomes. A valid response either shows the empty layout in place of the list, or binds the
 * records through a new OrderPayAdapter.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.OrderPayAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderPayInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class PaymentRecordCallback extends StringCallback {
    final PaymentRecordActivity activity;

    PaymentRecordCallback(PaymentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int i) {
        showPaymentRecords(response,i);
    }
    public void showPaymentRecords(String response, int i){
        activity.loadingView.setVisibility(View.GONE);
        Log.d("支付记录的response",response);
        String res = activity.responseHandler.checkResponse(response);
        if(res!=null){
            OrderPayInfoBean infoBean = new Gson().fromJson(response, OrderPayInfoBean.class);
            List<OrderPayInfoBean.DataBean> dataBeanList = infoBean.getData();
            // An empty data list hides the list entirely, so records bound by an earlier response
            // are no longer visible.
            if(dataBeanList.isEmpty()){
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.recordList.setVisibility(View.GONE);
            }else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.recordList.setVisibility(View.VISIBLE);
                // A new adapter is built and set for each response, replacing the previous one
                // rather than updating it.
                OrderPayAdapter adapter = new OrderPayAdapter(activity,dataBeanList);
                activity.recordList.setAdapter(adapter);
            }
        }
    }
}
