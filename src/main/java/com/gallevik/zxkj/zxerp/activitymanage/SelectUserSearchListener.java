/*
 * Starts a customer search on the keyboard's search action. An empty keyword only shows a toast;
 * otherwise old results are cleared and a new load runs with the keyword stored on the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 搜索客户或手机号
 */
class SelectUserSearchListener implements TextView.OnEditorActionListener {
    final SelectUserActivity activity;

    SelectUserSearchListener(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = activity.searchInput.getText().toString();
            if (activity.keyword.length() == 0) {
                Toast.makeText(activity, "请输入客户名称或手机号!", Toast.LENGTH_SHORT).show();
            } else {
                activity.customers.clear();
                // Notified at once so stale rows disappear during the request; before the first
                // load the adapter is still null.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.loadCustomers();
            }
        }
        // Returning false does not consume the action.
        return false;
    }
}
