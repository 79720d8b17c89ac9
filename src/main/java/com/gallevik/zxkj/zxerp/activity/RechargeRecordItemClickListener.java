/*
 * Opens the detail screen for a tapped recharge record. It takes the order number from the item
 * that the list's own adapter returns at that position, so that adapter must hold
 * RechargeIndexBean ListBean items or the cast fails.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.RechargeIndexBean;

class RechargeRecordItemClickListener implements AdapterView.OnItemClickListener
{
    final RechargeNotActivity activity;
    
    RechargeRecordItemClickListener(RechargeNotActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        Log.d("充值记录的position", "" + n);
        RechargeDetailActivity.start(activity, ((RechargeIndexBean.DataBean.ListBean)adapterView.getAdapter().getItem(n)).getOrder_sn());
    }
}
