/*
 * Click handler that scrolls the detail view back to the top and hides the floating button that
 * CommodityScrollListener shows.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class CommodityDetailClickListener implements View.OnClickListener {
  CommodityDetailClickListener(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onClick(View v) {
    activity.scrollView.scrollToPosition(0,0);
    activity.hideFab();
  }
}
