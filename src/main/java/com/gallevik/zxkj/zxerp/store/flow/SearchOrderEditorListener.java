/*
 * On the keyboard's Search action, stores the typed order number in orderSn. An empty entry shows
 * a toast; otherwise flows is cleared and both the flow list and the pay total are requested.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchOrderEditorListener implements TextView.OnEditorActionListener {
    final SearchFlowActivity activity;

    SearchOrderEditorListener(SearchFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.orderSn = this.activity.searchEdit.getText().toString();
            if (this.activity.orderSn.length() == 0) {
                Toast.makeText(this.activity, "请输入订单号!", Toast.LENGTH_SHORT).show();
            } else {
                // OrderFlowCallback appends to flows, so clearing it here keeps old rows out of
                // the new results.
                this.activity.flows.clear();
                this.activity.loadFlows();
                this.activity.loadPayTotal();
            }
        }
        // Returns false for every action, so the editor's default handling still runs.
        return false;
    }
}
