/*
 * Records the reason chosen in the return-reason radio group by copying its id into the activity's
 * reasonId.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.ReturnResonBean;

import java.util.List;

class ReasonClickListener implements View.OnClickListener {
    final ReturnReasonCallback callback;
    final List reasons;
    final int position;
    ReasonClickListener(ReturnReasonCallback callback, List reasons, int position){
        this.callback = callback;
        this.reasons = reasons;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is the index this button was built with, so it points into the same list
        // ReturnReasonCallback used to create the buttons; each entry must be a
        // ReturnResonBean.DataBean.
        callback.activity.reasonId = ((ReturnResonBean.DataBean)reasons.get(position)).getReturn_reason_id();
    }
}
