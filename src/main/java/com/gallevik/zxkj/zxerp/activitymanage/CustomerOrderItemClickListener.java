/*
 * Opens the order detail screen for a tapped order. It reads the clicked row from the list's
 * adapter and passes its order_sn to OrderDetailMgActivity.start.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.OrderFormBean;

class CustomerOrderItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerOrderActivity activity;

    CustomerOrderItemClickListener(CustomerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be OrderFormBean list rows; any other item type
        // throws ClassCastException.
        OrderFormBean.DataBean.ListBean order =
                (OrderFormBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String orderSN = order.getOrder_sn();

        OrderDetailMgActivity.start(activity, orderSN);
    }
}
