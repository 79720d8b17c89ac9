package com.gallevik.zxkj.zxerp.activity;

import android.graphics.Color;

class VerifyMobileCountdownRunnable implements Runnable {
    final VerifyMobileCaptchaCallback callback;

    VerifyMobileCountdownRunnable(VerifyMobileCaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        if (callback.activity.countdown  == 0) {
            callback.activity.sendCodeButton.setBackgroundResource(2130837717);
            callback.activity.sendCodeButton.setTextColor(Color.parseColor("#c0c0c0"));
            callback.activity.sendCodeButton.setText("获取验证码");
            callback.activity.sendCodeButton.setEnabled(true);

        } else {
            callback.activity.sendCodeButton.setBackgroundResource(2130837756);
            callback.activity.sendCodeButton.setTextColor(callback.activity.getResources().getColor(2131623951));
            callback.activity.sendCodeButton.setText((int) callback.activity.countdown + " s 后重新发送");
            callback.activity.sendCodeButton.setEnabled(false);
            callback.activity.countdown--;
            if (callback.activity.countdown >= 0) {
                callback.activity.handler.postDelayed(this, 1000);
            }

        }

    }
}
