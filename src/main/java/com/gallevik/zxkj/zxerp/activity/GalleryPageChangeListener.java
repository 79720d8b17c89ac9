/*
 * Page-change listener for GalleryActivity's pager. Each selection overwrites currentPosition, so
 * after every swipe that field names the visible page.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the gallery's currentPosition on the page shown.
 */
class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final GalleryActivity activity;

    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}
