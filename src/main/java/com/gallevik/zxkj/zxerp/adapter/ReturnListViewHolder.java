/*
 * Holds six TextViews of one row for an AccountAuditAdapter, named only by position, plus a link
 * back to that adapter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

class ReturnListViewHolder {
    final AccountAuditAdapter adapter;

    ReturnListViewHolder(AccountAuditAdapter adapterInstance) {
        adapter = adapterInstance;
    }

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
    public TextView sixthText;
}
