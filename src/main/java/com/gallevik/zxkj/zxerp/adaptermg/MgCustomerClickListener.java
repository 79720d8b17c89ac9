/*
 * Forwards clicks on a customer row's action view to the adapter's current callback, reading it at
 * click time, and ignores clicks while none is set.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class MgCustomerClickListener implements View.OnClickListener{
    final MgCustomerAdapter adapter;

    MgCustomerClickListener(MgCustomerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickCallback == null){
            return;
        }
        adapter.clickCallback.onCustomerClick(view);
    }
}
