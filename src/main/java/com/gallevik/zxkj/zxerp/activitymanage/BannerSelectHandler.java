/*
 * Jumps the picture pager to the picture whose thumbnail was tapped in the bottom strip.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.adaptermg.BannerSelectListener;

class BannerSelectHandler implements BannerSelectListener {

    final GoodsDetailCallback2 callback;

    BannerSelectHandler(GoodsDetailCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onPositionSelected(int position) {
        //轮播跳到底部选中的图片
        int pageRealNum = callback.activity.picPager.getAdapter().getCount() / 2 + position;
        // Passing false makes the jump with no scroll animation.
        callback.activity.picPager.setCurrentItem(pageRealNum, false);
    }
}
