/*
 * Runs the one-second countdown on the send-code button of ModificatePayPswMesActivity. It reads
 * and decrements the activity's shared state field and reschedules itself through the activity's
 * handler. PayPswSmsCaptchaCallback sets state to 60 and starts the first run on the UI thread.
 * Each later run is posted with a 1000 ms delay.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.graphics.Color;

import com.gallevik.zxkj.zxerp.R;

class CaptchaCountdownTask implements Runnable {
    final PayPswSmsCaptchaCallback callback;

    CaptchaCountdownTask(PayPswSmsCaptchaCallback payPswSmsCaptchaCallback) {
        this.callback = payPswSmsCaptchaCallback;
    }

    @Override
    public void run() {
        // A state of zero ends the countdown: the button gets back its idle look and is enabled,
        // and returning here stops further posts.
        if (this.callback.activity.state == 0) {
            this.callback.activity.sendCodeButton.setBackgroundResource(R.drawable.btn_send_captcha_bg);
            this.callback.activity.sendCodeButton.setTextColor(Color.parseColor("#c0c0c0"));
            this.callback.activity.sendCodeButton.setText("获取验证码");
            this.callback.activity.sendCodeButton.setEnabled(true);
            return;
        }
        this.callback.activity.sendCodeButton.setBackgroundResource(R.drawable.btn_captcha_btn_sending);
        this.callback.activity.sendCodeButton.setTextColor(this.callback.activity.getResources().getColor(R.color.white));
        // Shows the value before it is decremented, so with state 60 the first tick reads 60 and
        // the last counting tick reads 1.
        this.callback.activity.sendCodeButton.setText((int) this.callback.activity.state + " s 后重新发送");
        this.callback.activity.sendCodeButton.setEnabled(false);
        ModificatePayPswMesActivity modificatePayPswMesActivity = this.callback.activity;
        // Decrementing after display means a tick at 1 leaves state at 0, which is still
        // rescheduled, so the next run takes the reset branch above.
        modificatePayPswMesActivity.state--;
        // Re-schedule itself every second until the countdown reaches zero
        if (this.callback.activity.state >= 0) {
            this.callback.activity.handler.postDelayed(this, 1000);
        }
    }
}
