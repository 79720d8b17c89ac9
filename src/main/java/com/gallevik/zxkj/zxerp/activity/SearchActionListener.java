/*
 * Runs an order search when the keyboard's search action fires on SearchOrderActivity. It reads
 * the keyword and rejects an empty one with a toast; otherwise it clears earlier results, requests
 * page 1 and hides the keyboard.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class SearchActionListener implements TextView.OnEditorActionListener {
    final SearchOrderActivity activity;

    SearchActionListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is stored on the activity, so later reloads and page loads use it again.
            activity.keyword = activity.orderSnInput.getText().toString();
            if (activity.keyword.equals("")) {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                return false;
            }

            activity.orders.clear();
            activity.loadOrders("1", activity.keyword);
            ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.orderSnInput.getWindowToken(), 0);
        }
        // The method returns false in every case, so the action is never consumed.
        return false;
    }
}
