/*
 * Starts a customer search when the keyboard's search action fires. An empty box gets a toast.
 * Otherwise results are cleared, the search is sent and the keyword is saved to history.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class CustomerSearchEditorListener implements TextView.OnEditorActionListener {
    final SearchCustomerMgActivity activity;

    CustomerSearchEditorListener(SearchCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String nickname = activity.searchInput.getText().toString();
            // Only an exactly empty string is rejected, so input made only of spaces still
            // searches.
            if (nickname.equals("")) {
                Toast.makeText(activity, "请输入用户名", Toast.LENGTH_SHORT).show();
            } else {
                activity.results.clear();
                activity.searchCustomers(activity.page + "", nickname);
                activity.saveSearchHistory(nickname);
            }
        }
        // Returning false lets the platform also carry out its default handling of the action.
        return false;
    }
}
