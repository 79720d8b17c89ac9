/*
 * Polls the WeChat payment status. Each run sends one status query and schedules the activity's
 * pollRunnable again 1.5 s later, until a status callback removes it.
 */
package com.gallevik.zxkj.zxerp.store.member;

class RechargeWeChatPollTask implements Runnable {
    final RechargeWeChatActivity activity;

    RechargeWeChatPollTask(RechargeWeChatActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryPayStatus();
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
