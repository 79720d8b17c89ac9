/*
 * Turns a click inside a customer row into a clearCart call, taking the row position from the
 * clicked view's tag.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.CustomerItemClickCallback;

class CustomerAuditedRemoveClickListener implements CustomerItemClickCallback {
    final CustomerAuditedListCallback listCallback;

    CustomerAuditedRemoveClickListener(CustomerAuditedListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onViewClick(View v) {
        // The tag must hold an Integer. A null tag fails on unboxing, and a tag of any other type
        // fails the cast.
        int position = (int) v.getTag();
        listCallback.fragment.clearCart(position);
    }
}
