/*
 * Implements PageEventListener by forwarding scroll offsets and selected pages to the given
 * PageScrollCallback. Calls are ignored when the callback is null.
 */
package com.jude.rollviewpager;

class PageEventDispatcher implements PageEventListener {
    final RollPagerView view;

    PageEventDispatcher(RollPagerView view) {
        this.view = view;
    }

    public void onScrolled(int position,int positionOffsetPixels, PageScrollCallback setCurrent) {
        if (setCurrent != null) {
            setCurrent.onScrolled(position,positionOffsetPixels);
        }
    }

    public void onPageSelected(int position, PageScrollCallback setCurrent) {
        if (setCurrent != null) {
            setCurrent.setCurrent(position);
        }
    }
}
