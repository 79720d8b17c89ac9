/*
 * Opens the return detail screen for a tapped row, taking the return number from the adapter's
 * item at that position.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.ReturnFormBean;

class ReturnItemClickListener implements AdapterView.OnItemClickListener {
    final SearchReturnMgActivity activity;

    ReturnItemClickListener(SearchReturnMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Expects getItem to return ReturnFormBean rows. Any other item type makes this cast fail.
        String return_sn = ((ReturnFormBean.DataBean.ListBean) parent.getAdapter().getItem(position)).getReturn_sn();
        ReturnGoodsDetailMgActivity.launch(activity, return_sn);
    }
}
