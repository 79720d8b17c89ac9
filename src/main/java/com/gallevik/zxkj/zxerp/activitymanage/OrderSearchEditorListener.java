/*
 * Starts an order search when the keyboard's search action fires. An empty box gets a toast.
 * Otherwise results are cleared, the search is sent and the keyword is saved to history.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class OrderSearchEditorListener implements TextView.OnEditorActionListener {
    final SearchOrderMgActivity activity;

    OrderSearchEditorListener(SearchOrderMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Stored on the activity before the empty check, so searchKeyword holds the last text
            // submitted, even an empty one.
            activity.searchKeyword = activity.searchInput.getText().toString();
            if (activity.searchKeyword.equals("")) {
                Toast.makeText(activity, "请输入订单号!", Toast.LENGTH_SHORT).show();
            } else {
                activity.results.clear();
                activity.searchOrders(activity.page + "", activity.searchKeyword);
                activity.saveSearchHistory(activity.searchKeyword);
            }
        }
        // Returning false lets the platform also run its default handling of the action.
        return false;
    }
}
