/*
 * Keeps the dot indicator, the thumbnail scroll position and the thumbnail highlight in step with
 * the large picture pager on GoodsDetailActivity. Only page selection is handled.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v4.view.ViewPager;

class GoodsDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    private final GoodsDetailActivity activity;

    GoodsDetailPageChangeListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions run past the picture count, so each is reduced modulo picList.size():
        // position 503 with 5 pictures selects index 3. An empty list makes the modulo throw
        // ArithmeticException.
        activity.selectIndicator(position % activity.picList.size());
        activity.picRecyclerView.smoothScrollToPosition(position % activity.picList.size());
        activity.picAdapter.selectedPosition = position % activity.picList.size();
        // Rebinds every thumbnail so the old highlight clears and the new one shows.
        activity.picAdapter.notifyDataSetChanged();
    }
}
