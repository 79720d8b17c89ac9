/*
 * On the keyboard's Search action, reads the search text into otherSn. An empty entry shows a
 * toast; otherwise returnList is cleared and loadReturnOrders starts a new query.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class ReturnOrderEditorListener implements TextView.OnEditorActionListener {
    final SearchReturnOrderActivity activity;

    ReturnOrderEditorListener(SearchReturnOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.otherSn = this.activity.searchInput.getText().toString();
            if (this.activity.otherSn.length() == 0) {
                Toast.makeText(this.activity, "请输入订单号!", Toast.LENGTH_SHORT).show();
            } else {
                // Clearing first matters because ReturnOrderListCallback appends results to this
                // list.
                this.activity.returnList.clear();
                this.activity.loadReturnOrders();
            }
        }
        // Returns false for every action, so the editor's default handling still runs.
        return false;
    }
}
