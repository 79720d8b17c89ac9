/*
 * Opens VipDetailActivity for a tapped row of CustomerStayAuditedFragment's list. It passes the
 * entry's customer id, level name, supplier logo and customer name, in that order.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.VipDetailActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

class CustomerStayAuditedItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerStayAuditedFragment fragment;

    CustomerStayAuditedItemClickListener(CustomerStayAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped. At any other position the adapter must return a MgCustomerBean
        // list entry, or the cast fails.
        if (position != 0) {
            MgCustomerBean.DataBean.ListBean listBean = (MgCustomerBean.DataBean.ListBean) parent.getAdapter().getItem(position);
            String customerid = listBean.getCustomer_id();
            String level_name = listBean.getLevel_name();
            String customerName = listBean.getCustomer_name();
            String logo = listBean.getSupplier_logo();
            VipDetailActivity.start(fragment.getActivity(), customerid, level_name, logo, customerName);
        }
    }
}
