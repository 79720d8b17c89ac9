/*
 * Drives the captcha button's one-second countdown from the activity's countdownSeconds. While the
 * count is above zero, each run shows it on a disabled button, decrements it and reposts itself
 * through countdownHandler. A run at zero restores the clickable look and re-enables the button.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.graphics.Color;

import com.gallevik.zxkj.zxerp.R;

class CountdownTask implements Runnable {
  final SmsCaptchaCallback holder;

  CountdownTask(SmsCaptchaCallback holder) {
      this.holder = holder;
  }

  @Override
  public void run() {
      //判断倒计时是否为0，来改变按钮的显示
      if(holder.activity.countdownSeconds ==0){
          //恢复可点击状态
          holder.activity.captchaButton.setBackgroundResource(R.drawable.ds_button_register);
          holder.activity.captchaButton.setTextColor(Color.parseColor(""));
          holder.activity.captchaButton.setText("");
          holder.activity.captchaButton.setEnabled(true);
      }else {
          //剩余时间改变提示
          holder.activity.captchaButton.setBackgroundResource(R.drawable.button_shape_updata_mark);
          holder.activity.captchaButton.setTextColor(holder.activity.getResources().getColor(R.color.btn_unclickable));
          // Example: starting at 3, runs show 3, 2, then 1, and the next run at 0 re-enables the
          // button. The >= 0 check after the decrement is what keeps that final run at zero
          // scheduled.
          holder.activity.captchaButton.setText((int) holder.activity.countdownSeconds + "");
          holder.activity.captchaButton.setEnabled(false);
          //倒计时时间递减
          holder.activity.countdownSeconds--;
          //只要还没到0，就重复该任务
          if(holder.activity.countdownSeconds >= 0){
              //延时1秒执行该任务
              holder.activity.countdownHandler.postDelayed(this, 1000);
          }
      }
  }
}
