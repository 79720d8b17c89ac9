/*
 * Records the id of a chosen return reason on the activity when its radio button is clicked.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.ReturnResonBean;

import java.util.List;

class ReturnReasonClickListener implements View.OnClickListener {

    final ReturnReasonCallback owner;
    final List reasons;
    final int position;

    ReturnReasonClickListener(ReturnReasonCallback owner, List reasons, int position) {
        this.owner = owner;
        this.reasons = reasons;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The raw list is cast back to ReturnResonBean.DataBean, so the position must index the
        // list the button was built from.
        owner.activity.returnReasonId = ((ReturnResonBean.DataBean) reasons.get(position)).getReturn_reason_id();
    }
}
