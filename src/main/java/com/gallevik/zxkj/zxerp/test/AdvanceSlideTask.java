/*
 * Runnable posted to the presentation's handler that moves the slideshow forward one page on the
 * handler's thread.
 */
package com.gallevik.zxkj.zxerp.test;

class AdvanceSlideTask implements Runnable {
    AdvanceSlideTask(SlideshowThread thread) {
        this.thread = thread ;
    }
    @Override
    public void run() {
        thread.presentation.currentPosition ++ ;
        // The counter only grows, and the modulo maps it to a page index: with four images,
        // position 5 selects page 1.
        thread.presentation.viewPager.setCurrentItem(thread.presentation.currentPosition%thread.presentation.images.size());
    }
    final SlideshowThread thread ;
}
