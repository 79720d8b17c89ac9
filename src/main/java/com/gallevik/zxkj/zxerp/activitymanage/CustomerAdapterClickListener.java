/*
 * Passes a tap inside a customer list row on to the activity's cart clearing, using the row index
 * kept in the view's tag.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.CustomerItemClickCallback;

class CustomerAdapterClickListener implements CustomerItemClickCallback {
    final CustomerSearchCallback owner;

    CustomerAdapterClickListener(CustomerSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(View view) {
        // The tag must be an Integer, because unboxing a null or another type fails here.
        int position = (Integer) view.getTag();
        owner.activity.clearCart(position);
    }
}
