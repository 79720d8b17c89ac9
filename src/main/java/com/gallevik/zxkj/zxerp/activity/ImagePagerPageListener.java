/*
 * Updates the counter text of ImagePagerActivity each time a page is selected; scroll callbacks
 * are ignored.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.view.ViewPager;

import com.gallevik.zxkj.zxerp.R;

class ImagePagerPageListener implements ViewPager.OnPageChangeListener {

    final ImagePagerActivity activity;

    ImagePagerPageListener(ImagePagerActivity activity) {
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
        // hint_format gets a one-based index and the adapter's page count, so selecting position 0
        // of 5 pages passes 1 and 5.
        String text = activity.getString(R.string.hint_format, position + 1, activity.pager.getAdapter().getCount());
        activity.counterText.setText(text);
    }
}
