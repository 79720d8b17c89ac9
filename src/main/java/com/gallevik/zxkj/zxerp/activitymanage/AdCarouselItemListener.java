/*
 * Moves the large picture pager to the item a tapped thumbnail points at, reaching the pager
 * through the detail callback's activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.adaptermg.BannerSelectListener;

class AdCarouselItemListener implements BannerSelectListener {
    final GoodsDetailCallback3 detailCallback;

    AdCarouselItemListener(GoodsDetailCallback3 detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onPositionSelected(int position) {
        // The target is half the pager adapter's count plus the thumbnail position, e.g. count
        // 1000 and position 3 give item 503, and the jump is made without scroll animation.
        detailCallback.activity.picPager.setCurrentItem(detailCallback.activity.picPager.getAdapter().getCount() / 2 + position, false);
    }
}
