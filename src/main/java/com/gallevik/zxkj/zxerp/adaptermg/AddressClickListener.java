/*
 * Forwards a click on an address row's delete view to the callback held by the adapter, and does
 * nothing while no callback is set.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class AddressClickListener implements View.OnClickListener {

    final AddressListAdapter adapter;

    AddressClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if (adapter.clickListener != null) {
            adapter.clickListener.onViewClick(v);
        }
    }
}
