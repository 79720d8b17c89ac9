/*
 * On a row tap, moves the adapter's check mark to that position and sets accountId to that
 * account's id, keeping the two in step. It relies on payAdapter and offlinePay already being set
 * by the account-list callback.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;

class OfflineAccountItemClickListener implements AdapterView.OnItemClickListener
{
    final RechargeUnderLineActivity activity;
    
    OfflineAccountItemClickListener(RechargeUnderLineActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int selectedPosition, final long n) {
        activity.payAdapter.setSelectedPosition(selectedPosition);
        activity.accountId = activity.offlinePay.getData().get(selectedPosition).getAccount_id();
    }
}
