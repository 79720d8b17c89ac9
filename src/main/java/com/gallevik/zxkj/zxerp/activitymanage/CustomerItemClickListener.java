/*
 * Opens customer details for a tapped row in the customer list, taking the customer id from the
 * adapter's item at that position.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {
    final SearchCustomerMgActivity activity;

    CustomerItemClickListener(SearchCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Expects the list's adapter to return MgCustomerBean rows from getItem. Any other item
        // type makes this cast fail.
        String customer_id = ((MgCustomerBean.DataBean.ListBean) parent.getAdapter().getItem(position)).getCustomer_id();
        CustomerDetailActivity.start(activity, customer_id);
    }
}
