/*
 * Contract for passing pager scroll and selection events on to a PageScrollCallback, such as an
 * indicator.
 */
package com.jude.rollviewpager;

public interface PageEventListener {
    void onScrolled(int position, int positionOffsetPixels, PageScrollCallback setCurrent);

    void onPageSelected(int position, PageScrollCallback setCurrent);
}
