/*
 * Runs a customer search when the keyboard's search action fires. It stores the typed text as the
 * activity's keyword, empties the loaded customers and requests activity.page. The reply is then
 * appended to the now-empty list.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CustomerSearchEditorListener2 implements TextView.OnEditorActionListener {
    final SelectCustomerActivity activity;

    CustomerSearchEditorListener2(SelectCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.keyword = this.activity.searchInput.getText().toString();
            this.activity.customers.clear();
            this.activity.loadCustomers("" + this.activity.page);
        }
        // Returning false even after a search leaves the event unconsumed, so the editor still
        // applies its default handling.
        return false;
    }
}
