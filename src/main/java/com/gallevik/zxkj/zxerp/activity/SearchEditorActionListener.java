/*
 * Runs a product search when the keyboard's search action fires. Empty text shows a toast;
 * otherwise the text becomes activity.keyword and products load for currentPage.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ProductSelectActivity activity;

    SearchEditorActionListener(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            String key_word = activity.searchInput.getText().toString();
            // Only the exact empty string is blocked, so text made only of spaces still starts a
            // search.
            if(key_word.equals("")){
                Toast.makeText(activity, "请输入商品名称!",Toast.LENGTH_SHORT).show();
            }else{
                activity.keyword = key_word;
                activity.loadProducts("" + activity.currentPage);
            }
        }
        // Returning false for every action means the event is never reported as consumed.
        return false;
    }
}
