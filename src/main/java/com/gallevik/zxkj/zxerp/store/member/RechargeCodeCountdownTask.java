/*
 * Drives the resend-code button countdown, with the activity's status field holding the seconds
 * left. Each run shows the count, disables the button, decrements status and reposts itself one
 * second later. Once status is 0, the next run restores the enabled look. For example, starting at
 * 2 it shows 2, then 1, then re-enables.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.graphics.Color;

import com.gallevik.zxkj.zxerp.R;

class RechargeCodeCountdownTask implements Runnable {
    final AddMemberCodeCallback holder;

    RechargeCodeCountdownTask(AddMemberCodeCallback holder) {
        this.holder = holder;
    }

    public void run() {
        if (holder.activity.status == 0) {
            holder.activity.btnSendVcode.setBackgroundResource(R.drawable.send_code_enabled);
            holder.activity.btnSendVcode.setTextColor(Color.parseColor("#c0c0c0"));
            holder.activity.btnSendVcode.setText("获取验证码");
            holder.activity.btnSendVcode.setEnabled(true);
        } else {
            holder.activity.btnSendVcode.setBackgroundResource(R.drawable.send_code_counting);
            holder.activity.btnSendVcode.setTextColor(Color.parseColor("#f9687c"));
            holder.activity.btnSendVcode.setText(holder.activity.status + " s 后重新发送");
            holder.activity.btnSendVcode.setEnabled(false);
            holder.activity.status--;
            // Reposting while status is still at or above zero lets one final run see 0 and
            // re-enable the button. If status starts at 0, the first run re-enables it at once.
            if (holder.activity.status >= 0) {
                holder.activity.handler.postDelayed(this, 1000);
            }
        }
    }
}
