/*
 * Keeps ShowBigPictrue's page counter text in step with the ViewPager, writing the 1-based page
 * number and the list size as the user swipes.
 */
package com.gallevik.zxkj.zxerp;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final ShowBigPictrue activity;

    PageIndicatorListener(ShowBigPictrue showBigPictrue) {
        this.activity = showBigPictrue;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("onPageScrolled", position+"");
        // position is 0-based, so with 5 pictures and position 2 the text becomes 第3/5张. The text
        // is rewritten on every scroll frame, not only when a page is selected.
        activity.pageIndicator.setText("第" + (position + 1) + "/" + activity.picList.size() + "张");
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
