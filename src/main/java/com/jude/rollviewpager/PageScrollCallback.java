/*
 * Receives pager scroll offsets and the newly current page index from PageEventDispatcher.
 */
package com.jude.rollviewpager;

public interface PageScrollCallback {
	void onScrolled(int x, int y);

	void setCurrent(int current);
}
