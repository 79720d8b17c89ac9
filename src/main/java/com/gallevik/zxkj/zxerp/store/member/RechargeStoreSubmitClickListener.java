/*
 * Validates the card-recharge input on tap. It stores the typed card code on the activity, then
 * calls applyCardRecharge only when both the code and the member id are non-empty. Otherwise it
 * toasts which one is missing.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;
import android.widget.Toast;

class RechargeStoreSubmitClickListener implements View.OnClickListener {
    final RechargeStoreActivity activity;

    RechargeStoreSubmitClickListener(RechargeStoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.cardCode = activity.rechargeInput.getText().toString();
        // The card code is checked first, so when both are empty only the card-code message
        // appears.
        if (activity.cardCode.length() > 0) {
            if (activity.userId.length() > 0) {
                activity.applyCardRecharge();
            } else {
                Toast.makeText(activity, "会员Id为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请输入充值卡号", Toast.LENGTH_SHORT).show();
        }
    }
}
