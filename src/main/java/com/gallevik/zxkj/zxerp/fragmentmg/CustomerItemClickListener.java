/*
 * Opens the customer detail screen for a tapped row in a CustomerAuditedFragment list. It passes
 * that row's customer id, level name, logo and name.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.VipDetailActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerAuditedFragment fragment;


    CustomerItemClickListener(CustomerAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Position 0 starts nothing. Any other position is read from the parent's adapter and
        // cast, so that adapter must hold MgCustomerBean list beans at those positions.
        if (position != 0) {
            MgCustomerBean.DataBean.ListBean listBean = (MgCustomerBean.DataBean.ListBean) parent
                    .getAdapter().getItem(position);
            String customerId = listBean.getCustomer_id();
            String customerLevelName = listBean.getLevel_name();

            String customerName = listBean.getCustomer_name();
            String supplierLogo = listBean.getSupplier_logo();
            VipDetailActivity.start(fragment.getActivity(), customerId, customerLevelName, supplierLogo, customerName);
        }
    }
}
