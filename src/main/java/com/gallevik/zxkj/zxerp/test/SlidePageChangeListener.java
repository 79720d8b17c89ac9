/*
 * Keeps the row of dots in step with the ViewPager: on each page selection it disables the
 * previous dot and enables the dot for the new page.
 */
package com.gallevik.zxkj.zxerp.test;

import android.support.v4.view.ViewPager;

class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
    SlidePageChangeListener(SlidePresentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to an image index; with four images, position 6 gives dot 2.
        int realPosition = position % presentation.images.size();
        // selectedDot starts at 0, which matches the dot that initViews enables.
        presentation.dotContainer.getChildAt(presentation.selectedDot).setEnabled(false);
        presentation.dotContainer.getChildAt(realPosition).setEnabled(true);
        presentation.selectedDot = realPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    final SlidePresentation presentation;
}
