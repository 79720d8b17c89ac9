/*
 * Drives the one-second resend countdown on SwitchMobileActivity's send-code button. It reads and
 * decrements the activity's shared countdown field and reschedules itself on the activity's
 * handler.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.graphics.Color;

import com.gallevik.zxkj.zxerp.R;

class CaptchaCountdownRunnable implements Runnable {
    final SwitchMobileCaptchaCallback callback;

    CaptchaCountdownRunnable(SwitchMobileCaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // Zero means the countdown has finished, so the button is restored and enabled and no
        // further run is posted.
        if (callback.activity.countdown  == 0) {
            callback.activity.sendCodeButton.setBackgroundResource(R.drawable.send_code_enabled);
            callback.activity.sendCodeButton.setTextColor(Color.parseColor("#c0c0c0"));
            callback.activity.sendCodeButton.setText("获取验证码");
            callback.activity.sendCodeButton.setEnabled(true);

        } else {
            callback.activity.sendCodeButton.setBackgroundResource(R.drawable.send_code_counting);
            callback.activity.sendCodeButton.setTextColor(callback.activity.getResources().getColor(R.color.app_btn_red));
            callback.activity.sendCodeButton.setText((int) callback.activity.countdown + " s 后重新发送");
            callback.activity.sendCodeButton.setEnabled(false);
            // Starting from 60, the first run shows "60 s", leaves 59 and reposts. The run that
            // shows "1 s" leaves 0, and the next run resets the button about sixty seconds after
            // the start.
            callback.activity.countdown--;
            if (callback.activity.countdown  >= 0) {
                callback.activity.handler.postDelayed(this, 1000);
            }

        }

    }
}
