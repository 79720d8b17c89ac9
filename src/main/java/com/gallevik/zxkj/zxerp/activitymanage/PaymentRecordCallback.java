/*
 * Shows payment records for PaymentRecordMgActivity. The loader is hidden first. When the reply
 * passes resultChecker, it is parsed with Gson, and either emptyLayout is shown for an empty list
 * or a new OrderPayAdapter is bound to recordList. A network error hides the loader and shows a
 * toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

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
    final PaymentRecordMgActivity activity;

     PaymentRecordCallback(PaymentRecordMgActivity activity) {
         this.activity = activity;
     }

    public void handlePaymentRecords(String response, int id){
         activity.loadingView.setVisibility(View.GONE);
         Log.d("支付记录的response", response);
         if (activity.resultChecker.check(response) != null) {
             OrderPayInfoBean bean = new Gson().fromJson(response, OrderPayInfoBean.class);
             List<OrderPayInfoBean.DataBean> payInfo = bean.getData();
             // The two views are toggled as a pair, so after each reply only one of the empty
             // message and the list is visible.
             if (payInfo.isEmpty()) {
                 activity.emptyLayout.setVisibility(View.VISIBLE);
                 activity.recordList.setVisibility(View.GONE);
             } else {
                 activity.emptyLayout.setVisibility(View.GONE);
                 activity.recordList.setVisibility(View.VISIBLE);
                 // A new adapter is made on each reply and replaces any earlier one on the list.
                 OrderPayAdapter adapter = new OrderPayAdapter(activity, payInfo);
                 activity.recordList.setAdapter(adapter);
             }
         }
     }
    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handlePaymentRecords((String)response, id);
    }
}
