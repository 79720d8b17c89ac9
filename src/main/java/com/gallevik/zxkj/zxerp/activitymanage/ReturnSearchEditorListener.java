/*
 * Starts a return search when the keyboard's search action fires. An empty box gets a toast.
 * Otherwise results are cleared, the search is sent and the number is saved to history.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class ReturnSearchEditorListener implements TextView.OnEditorActionListener {
    final SearchReturnMgActivity activity;

    ReturnSearchEditorListener(SearchReturnMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String order = activity.searchInput.getText().toString();
            // Only an exactly empty string is rejected, so spaces alone still search.
            if (order.equals("")) {
                Toast.makeText(activity, "请输入退货单号!", Toast.LENGTH_SHORT).show();
            } else {
                activity.results.clear();
                activity.searchReturns(activity.page + "", order);
                activity.saveSearchHistory(order);
            }
        }
        // Returning false lets the platform also run its default handling of the action.
        return false;
    }
}
