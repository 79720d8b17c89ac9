/*
 * Runs a customer search when the keyboard's search action fires in
 * SearchAuditedCustomerMgActivity. An empty input shows a prompt toast. Otherwise earlier results
 * are cleared, searchCustomers gets the current page as text plus the keyword, and the keyword is
 * saved to history.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchCustomerEditorListener implements TextView.OnEditorActionListener {
    final SearchAuditedCustomerMgActivity activity;

    SearchCustomerEditorListener(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.searchInput.getText().toString();
            if (keyword.equals("")) {
                Toast.makeText(activity, "请输入用户名", Toast.LENGTH_SHORT).show();
            } else {
                activity.results.clear();

                activity.searchCustomers(activity.page + "", keyword);
                activity.saveSearchHistory(keyword);
            }
        }
        // Returning false lets the editor's default handling of the action run as well.
        return false;
    }
}
