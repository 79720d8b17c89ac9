/*
 * Returns the tapped customer to the screen that opened SelectCustomerActivity. It puts the bean
 * under "customerBean" in the result intent with result code 0 and closes the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.CustomerItemClickCallback;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

class CustomerItemClickListener2 implements CustomerItemClickCallback {
    final CustomerListCallback listener;

    CustomerItemClickListener2(CustomerListCallback customerListCallback) {
        this.listener = customerListCallback;
    }

    @Override
    public void onViewClick(View view) {
        // The row view's tag must hold an Integer index into activity.customers. A tag of another
        // type throws ClassCastException, and an index outside the list throws
        // IndexOutOfBoundsException.
        MgCustomerBean.DataBean.ListBean listBean = this.listener.activity.customers.get(((Integer) view.getTag()).intValue());
        Intent intent = new Intent();
        intent.putExtra("customerBean", listBean);
        this.listener.activity.setResult(0, intent);
        this.listener.activity.finish();
    }
}
