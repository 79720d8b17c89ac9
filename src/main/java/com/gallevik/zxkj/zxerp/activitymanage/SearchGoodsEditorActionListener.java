/*
 * Runs a goods search when the keyboard's search action fires. An empty keyword shows a toast;
 * otherwise the results are cleared, loadGoods is called and the soft keyboard is hidden.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class SearchGoodsEditorActionListener implements TextView.OnEditorActionListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsEditorActionListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = activity.searchInput.getText().toString();

            // Only an exactly empty string is rejected, so a keyword made of spaces still starts a
            // search.
            if (activity.keyword.equals("")) {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            } else {
                activity.goods.clear();

                activity.loadGoods("");

                InputMethodManager manager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            }
        }
        // Returning false reports the action as not consumed, for every action id.
        return false;
    }

}
