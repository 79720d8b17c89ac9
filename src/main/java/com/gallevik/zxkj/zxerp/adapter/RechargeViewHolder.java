/*
 * Holds the seven views of one recharge row. RechargeAdapter fills them once on inflation, and
 * they are reused when the row is recycled.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class RechargeViewHolder {
    final RechargeAdapter adapter;

    RechargeViewHolder(RechargeAdapter adapterInstance) {
        adapter = adapterInstance;
    }

    TextView statusTop;
    TextView createdAt;
    TextView orderSn;
    TextView money;
    TextView remark;
    TextView statusBottom;
    RelativeLayout container;
}
