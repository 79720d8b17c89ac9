/*
 * Reads the user's info to learn whether a pay password has been set. It then either shows the
 * password popup or sends the user to the screen for setting one. The mobile number is stored in
 * pendingToken, which ModifyPayPasswordListener later forwards.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MyInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayPasswordCheckCallback2 extends StringCallback {
    final PayActivityTwo payActivity;

    PayPasswordCheckCallback2(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(payActivity, "网络异常", Toast.LENGTH_SHORT).show();
        payActivity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        checkPayPassword(response,i);
    }
    public void checkPayPassword(String response, int id){
        Log.d("是否设置密码",response);
        payActivity.loadingView.setVisibility(View.GONE);
        String res = payActivity.responseHandler.checkResponse(response);
        if(res!=null){
            MyInfoBean infoBean = new Gson().fromJson(response, MyInfoBean.class);
            // unusedValue holds the is_pay_password flag. Only exactly "1" counts as set; any
            // other value takes the setup path.
            payActivity.unusedValue = infoBean.getData().getIs_pay_password();
            payActivity.pendingToken = infoBean.getData().getMobile();

            if(payActivity.unusedValue.equals("1")){
                payActivity.showPasswordPopup();
            }else{
                Toast.makeText(payActivity, "密码未设置", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(payActivity, ModificatePayPswMesActivity.class);
                intent.putExtra("mobile", payActivity.pendingToken);
                intent.putExtra("tag", "设置支付密码");
                // This uses request code 0, the same code ModifyPayPasswordListener uses, so both
                // screens return under one code.
                payActivity.startActivityForResult(intent, 0);
            }
        }
    }
}
