package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.AccountAuditListBean;

/**
 * Listener class for handling item click events in the account audit list.
 */
class AccountAuditItemClickListener implements AdapterView.OnItemClickListener {
    final AccountAuditListActivity activity;

    AccountAuditItemClickListener(AccountAuditListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Get the tapped item
        AccountAuditListBean.DataBean.ListBean tapItem =
                (AccountAuditListBean.DataBean.ListBean) parent.getAdapter().getItem(position);

        // Navigate to the audit detail page
        FinancialAuditDeatilActivity.start(activity, tapItem);
    }
}
