/*
 * Reruns a customer search for a tapped history keyword taken from the row's tag. Old results are
 * cleared first, and the keyword is copied into searchInput. Unlike the editor path, the keyword
 * is not saved to history again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

class SearchKeywordClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;

    SearchKeywordClickListener(SearchKeywordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String keyword = (String) v.getTag();

        adapter.activity.results.clear();
        adapter.activity.searchCustomers(adapter.activity.page + "", keyword);
        adapter.activity.searchInput.setText(keyword);
    }
}
