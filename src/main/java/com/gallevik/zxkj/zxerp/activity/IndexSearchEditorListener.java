/*
 * Handles the keyboard search action on the search input. An empty entry shows a prompt toast;
 * otherwise the product search opens and the keyword is saved.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class IndexSearchEditorListener implements TextView.OnEditorActionListener {

    final IndexSearchActivity activity;

    IndexSearchEditorListener(IndexSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.searchInput.getText().toString();
            if (keyword.equals("")) {
                Toast.makeText(activity, "请输入商品名称!", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // The search starts before the keyword is saved to the history.
                ProductSelectActivity.start(activity, keyword);
                activity.saveKeyword(keyword);
            }
        }
        // Returning false leaves the action unconsumed for every action id.
        return false;
    }
}
