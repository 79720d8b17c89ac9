/*
 * Holds ten text views filled by RefundLogAdapter. The final adapter field is set once in the
 * constructor and never changes.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

/**
 * Holds the row views that RefundLogAdapter binds.
 */
class RefundLogViewHolder {
    TextView statusText;
    TextView mustPrice;
    TextView alreadyPrice;
    TextView refundTypeText;
    TextView refundQx;
    TextView examineStatusText;
    TextView refundWayText;
    TextView createdAt;
    TextView createdBy;
    TextView remark;

    final RefundLogAdapter adapter;

    RefundLogViewHolder(RefundLogAdapter adapter) {
        this.adapter = adapter;
    }
}
