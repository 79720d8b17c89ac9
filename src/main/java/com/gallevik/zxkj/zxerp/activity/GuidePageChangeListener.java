/*
 * Watches page changes in the guide and shows the skip text only while page index 2 is selected.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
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
        // Index 2 is the third page, counting from zero; selecting any other page sets skipText to
        // GONE.
        if (position == 2) {
            activity.skipText.setVisibility(View.VISIBLE);
        } else {
            activity.skipText.setVisibility(View.GONE);
        }
    }
}
