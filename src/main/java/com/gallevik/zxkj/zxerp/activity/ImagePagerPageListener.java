package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.view.ViewPager;

import com.gallevik.zxkj.zxerp.R;

/**
 * Updates the counter text as pages change.
 */
class ImagePagerPageListener implements ViewPager.OnPageChangeListener {

    final ImagePagerActivity activity;

    ImagePagerPageListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // The page index is zero-based, so 1 is added. Page 0 of 5 shows as 1 of 5.
        String text = activity.getString(R.string.hint_format, arg0 + 1, activity.pager.getAdapter().getCount());
        activity.counterText.setText(text);
    }
}
