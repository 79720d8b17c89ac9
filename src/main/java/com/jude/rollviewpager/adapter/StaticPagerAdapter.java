/*
 * Each page view from getView is added to the container on instantiate and removed on destroy. The
 * view itself serves as the page key, so isViewFromObject matches by identity. Views are never
 * reused between positions.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter whose pages are plain views: subclasses build page position in getView and give
 * the page count in getCount. Pages are rebuilt after notifyDataSetChanged.
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    /** Builds the view of one page; it is added to the container by this adapter. */
    public abstract View getView(ViewGroup container, int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getView must return a view with no parent, because the view is added to the container
        // here.
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes the ViewPager destroy and recreate every
        // live page, not only the pages whose data changed.
        return POSITION_NONE;
    }
}
