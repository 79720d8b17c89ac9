/*
 * Row click handler that opens the product search for the keyword captured when the row was built.
 * It uses the adapter's activity as the context.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class IndexSearchItemListener implements View.OnClickListener {

    final IndexSearchAdapter adapter;
    final String keyword;

    IndexSearchItemListener(IndexSearchAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        ProductSelectActivity.start(adapter.activity, keyword);
    }
}
