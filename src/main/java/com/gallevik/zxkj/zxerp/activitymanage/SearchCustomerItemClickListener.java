/*
 * Opens CustomerDetailActivity for the tapped search result, taking the customer id from the
 * adapter's item at that position. The adapter's items must be MgCustomerBean.DataBean.ListBean,
 * or the cast fails.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

 class SearchCustomerItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAuditedCustomerMgActivity activity;

    SearchCustomerItemClickListener(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MgCustomerBean.DataBean.ListBean bean = (MgCustomerBean.DataBean.ListBean)parent.getAdapter().getItem(position);
        String customerId = bean.getCustomer_id();

        CustomerDetailActivity.start(activity, customerId);

    }
}
