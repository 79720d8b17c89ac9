/*
 * Drives the resend countdown on the send-code button of SmsCaptchaCallback2's activity. It
 * reposts itself on that activity's handler once per second, reading and decrementing the shared
 * countdownSeconds field.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.graphics.Color;

import com.gallevik.zxkj.zxerp.R;

class CountdownRunnable implements Runnable {
    final SmsCaptchaCallback2 holder;

    CountdownRunnable(SmsCaptchaCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // At zero the button returns to its enabled default look. Nothing is reposted, so the loop
        // ends here.
        if(holder.activity.countdownSeconds == 0){
            holder.activity.sendCodeButton.setBackgroundResource(R.drawable.code_default);
            holder.activity.sendCodeButton.setTextColor(Color.parseColor("#c0c0c0"));
            holder.activity.sendCodeButton.setText("获取验证码");
            holder.activity.sendCodeButton.setEnabled(true);
        }
        else{
            holder.activity.sendCodeButton.setBackgroundResource(R.drawable.code_gray);
            holder.activity.sendCodeButton.setTextColor(holder.activity.getResources().getColor(R.color.mine_bg));
            holder.activity.sendCodeButton.setText((int) holder.activity.countdownSeconds + " s 后重新发送");
            holder.activity.sendCodeButton.setEnabled(false);
            // For example, starting at 3 the button shows 3, 2 and 1 while disabled. On the fourth
            // run it finds 0 and re-enables itself.
            holder.activity.countdownSeconds--;
            if(holder.activity.countdownSeconds>=0)
                holder.activity.handler.postDelayed(this, 1000);
        }
    }
}
