/*
 * Shows a fixed list of guide page views in a pager, adding and removing the views themselves, and
 * reports clicks on the third page to a PageClickCallback.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    private List<View> pages;
    PageClickCallback listener;

    public GuidePageAdapter(List<View> pages) {
        super();
        this.pages = pages;
    }

    public void setListener(PageClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View)object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Needs at least three pages; the click listener is attached again each time any page is
        // instantiated.
        pages.get(2).setOnClickListener(new GuidePageClickListener(this));
        container.addView (pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

}
