/*
 * Completes an account payment. A valid response toasts, posts ResultStatus 402 on the default
 * EventBus, opens PaySuccessActivity, closes the password popup and finishes PayActivityTwo.
 * Errors and rejected responses only hide the loading view, leaving the popup open.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class PaySuccessCallback2 extends StringCallback {
    final PayActivityTwo payActivity;

    PaySuccessCallback2(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(payActivity, "网络异常", Toast.LENGTH_SHORT).show();
        payActivity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        handlePaySuccess(response,i);
    }

    public void handlePaySuccess(String response, int id){
        payActivity.loadingView.setVisibility(View.GONE);
        String res = payActivity.responseHandler.checkResponse(response);
        if(res!=null){
            Toast.makeText(payActivity, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ResultStatus(402));
            payActivity.startActivity(new Intent(payActivity, PaySuccessActivity.class));
            // The popup is dismissed before finish, so its window does not outlive the activity.
            payActivity.passwordPopup.dismiss();
            payActivity.finish();
        }
    }
}
