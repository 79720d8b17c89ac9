/*
 * Handles the keyboard search action in CommoditySearchActivity. An empty input shows a prompt
 * asking for a product name; otherwise it opens ProductSelectActivity with the keyword and saves
 * the keyword.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchActionListener2 implements TextView.OnEditorActionListener {
  SearchActionListener2(final CommoditySearchActivity activity) {
    this.activity = activity;
  }

  final CommoditySearchActivity activity;

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String keyword = activity.searchInput.getText().toString();
      if (keyword.equals("")) {
        Toast.makeText(activity, "请输入商品名称!", Toast.LENGTH_SHORT).show();
      } else {
        ProductSelectActivity.start(activity, keyword);
        activity.saveKeyword(keyword);
      }
    }
    // Returning false leaves the event unconsumed, so the editor's default handling of the action
    // still runs.
    return false;
  }
}
