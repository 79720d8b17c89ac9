/*
 * Forwards a click on a customer row's delete view to the adapter's callback, and ignores the
 * click while no callback is set.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class CustomerClickListener implements View.OnClickListener {

    final CustomerListAdapter adapter;

    CustomerClickListener(CustomerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if (adapter.clickListener != null) {
            adapter.clickListener.onViewClick(v);
        }
    }
}
