/*
 * Checks whether offline transfer accounts exist before opening the offline pay screen. On a valid
 * response, a non-empty data list sets the activity's isPaying flag. The flag, not the list
 * itself, decides whether OffLinePayActivity starts with the amount due and the order number.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class OfflineAccountCallback extends StringCallback {
    final PayActivityTwo payActivity;

    OfflineAccountCallback(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(payActivity, "网络异常", Toast.LENGTH_SHORT).show();
        payActivity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        checkOfflineAccount(response,i);
    }
    public void checkOfflineAccount(String response, int id){
        payActivity.loadingView.setVisibility(View.GONE);
        Log.d("线下转账账户response",response);
        String res = payActivity.responseHandler.checkResponse(response);
        if(res!=null){
            OfflinePayBean offlinePayBean = new Gson().fromJson(response,OfflinePayBean.class);
            List<?> dataBeans = offlinePayBean.getData();
            // This callback only ever sets isPaying to true and never back to false. So if an
            // earlier call set it, a later empty list still opens the offline screen.
            if(dataBeans!=null && dataBeans.size()>0){
                payActivity.isPaying = true;
            }

            if(payActivity.isPaying){
                Intent intent = new Intent(payActivity,OffLinePayActivity.class);
                // daifuMoney and orderSn are read from the activity at the moment the screen
                // starts.
                intent.putExtra("money",payActivity.daifuMoney);
                intent.putExtra("order_sn",payActivity.orderSn);
                payActivity.startActivity(intent);
            }else {
                Toast.makeText(payActivity, "未设置线下转账账户", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
