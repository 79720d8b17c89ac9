/*
 * Receives the clicked action view of a customer row, forwarded by MgCustomerClickListener.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

public interface CustomerClickCallback {
    public void onCustomerClick(View view);
}
