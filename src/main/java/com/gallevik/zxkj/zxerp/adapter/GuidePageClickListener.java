/*
 * Forwards a page click to the adapter's listener, read at click time, so a listener set later
 * still applies.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class GuidePageClickListener implements View.OnClickListener {
    final GuidePageAdapter adapter;

    GuidePageClickListener(GuidePageAdapter guidePageAdapter) {
        adapter = guidePageAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPageClick(view);
    }
}
