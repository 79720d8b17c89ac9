/*
 * Keeps the page counter of BigPictrueMg in step with its ViewPager, showing a 1-based page number
 * out of picList's size.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * 页面滑动监听,页数指示
 */
class BigPicturePageListener implements ViewPager.OnPageChangeListener {
    final BigPictrueMg mg;

    BigPicturePageListener(BigPictrueMg activity) {
        this.mg = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("onPageScrolled", position + "");
        // Runs on every scroll frame with the leftmost visible page. For example, position 2 with
        // 5 pictures shows 第3/5张.
        mg.tvIndicator.setText("第" + (position + 1) + "/" + mg.picList.size() + "张");
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
