/*
 * Holds eight text views and a final back-reference to PayAuditLogAdapter. The fields stay null
 * until that adapter assigns them.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

/**
 * Holds the row views that PayAuditLogAdapter binds.
 */
class PayAuditLogHolder {
    TextView payTypeView;
    TextView tradeMoneyView;
    TextView auditSnView;
    TextView tradeAccountView;
    TextView auditRemarkView;
    TextView createdAtView;
    TextView createdByView;
    TextView statusView;

    final PayAuditLogAdapter adapter;

    PayAuditLogHolder(PayAuditLogAdapter adapter) {
        this.adapter = adapter;
    }
}
