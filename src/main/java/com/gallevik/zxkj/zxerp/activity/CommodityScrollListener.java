/*
 * Shows the activity's floating button once the vertical scroll offset reaches 1750 and hides it
 * below that. Each scroll event decides afresh from y alone; x and the old offsets are ignored.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.view.HoveringScrollListener;
import com.gallevik.zxkj.zxerp.view.HoveringScrollView;

class CommodityScrollListener implements HoveringScrollListener {
  CommodityScrollListener(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onScrollChanged(HoveringScrollView view, int x, int y, int oldX,
      int oldY) {
    if(y>=1750){
      activity.showFab();
    }else{
      activity.hideFab();
    }
  }
}
