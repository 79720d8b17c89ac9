package com.jude.rollviewpager;

/**
 * Each event carries the callback to forward it to, and that callback may be null.
 */
public interface PageEventListener {
    void onScrolled(int i, int i2, PageScrollCallback setCurrent);

    void onPageSelected(int position, PageScrollCallback setCurrent);
}
