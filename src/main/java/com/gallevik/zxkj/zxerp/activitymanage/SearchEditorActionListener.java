/*
 * Starts a goods search when the keyboard's search action fires. An empty keyword gives a toast;
 * otherwise earlier results are dropped, the first page is requested and the soft keyboard is
 * hidden.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final GoodsSearchActivity activity;

    SearchEditorActionListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            activity.keyword = activity.searchEdit.getText().toString();
            // Only the exact empty string is refused, so a keyword made of spaces is still
            // searched.
            if (activity.keyword.equals(""))
            {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            } else
            {
                // Clearing first keeps new results from being added after the old ones, since the
                // list callback appends to items.
                activity.items.clear();
                activity.loadProducts("");
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);  //得到InputMethodManager对象
                imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
            }
        }
        // Returning false lets the default editor-action handling run as well.
        return false;
    }
}
