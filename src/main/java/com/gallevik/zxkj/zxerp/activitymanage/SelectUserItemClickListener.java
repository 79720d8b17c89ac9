/*
 * Picks a customer from the list by posting the tapped row's customer id and name on the default
 * EventBus, in a ResultStatus with the value 310. The selection screen then finishes.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

class SelectUserItemClickListener implements AdapterView.OnItemClickListener {
    final SelectUserActivity activity;

    SelectUserItemClickListener(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object is taken from the list's own adapter and cast to the customer entry type.
        MgCustomerBean.DataBean.ListBean listBean = (MgCustomerBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        final String customerId = listBean.getCustomer_id();
        final String customerName = listBean.getCustomer_name();

        //选中会员后,将对象传回上一个Activity
        de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(310, customerId, customerName));
        activity.finish();
    }
}
