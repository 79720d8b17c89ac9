/*
 * Handles the request for an SMS verification code on PhoneVerifyActivity. A valid response starts
 * a ResendCodeTimer on the send button and stores the returned captcha in expectedCode. Only after
 * that is the activity attached as the Next button's click listener, so Next gets this handler
 * only once a code has arrived.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.BackvCodeBean;
import com.gallevik.zxkj.zxerp.utils.ResendCodeTimer;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VerifyCodeCallback extends StringCallback {
    final PhoneVerifyActivity activity;

    VerifyCodeCallback(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        onCodeSent(response,i);
    }

    public void onCodeSent(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        String res = activity.responseHandler.checkResponse(response);
        if(res!=null){
            BackvCodeBean bean = new Gson().fromJson(response,BackvCodeBean.class);
            // The timer is built from the send button and the values 60000 and 1000, and starts
            // before the response data is read.
            ResendCodeTimer timer = new ResendCodeTimer(activity.sendCodeButton,60000,1000);
            timer.start();
            BackvCodeBean.DataBean dataBean = bean.getData();
            // expectedCode is replaced on every successful send, so only the latest code is kept.
            activity.expectedCode = dataBean.getCaptcha();
            activity.nextButton.setOnClickListener(activity);
            Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show();
        }
    }
}
