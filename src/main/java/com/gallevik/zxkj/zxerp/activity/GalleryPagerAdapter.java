/*
 * Pager adapter that backs the gallery's ViewPagerFixed with a list of prebuilt views. count
 * caches the size of the list and is refreshed each time the views are replaced.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.gallevik.zxkj.zxerp.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryPagerAdapter extends PagerAdapter {

    final GalleryActivity activity;

    private ArrayList<View> views = null;
    /**
     * Cached size of the list; it is 0 when views is null.
     */
    private int count = 0;

    public GalleryPagerAdapter(GalleryActivity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
        count = null == views ? 0 : views.size();
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
        count = null == views ? 0 : views.size();
    }

    /**
     * Positions are taken modulo count, so position 5 with 3 views removes views.get(2).
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPagerFixed) container).removeView(views.get(position % count));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every item is reported as gone, which forces the pager to rebuild all its pages after
        // notifyDataSetChanged; the delete flow relies on this after it removes a view.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Any exception from addView is ignored, and the view is still returned as the key for the
        // page.
        try {
            ((ViewPagerFixed) container).addView(views.get(position % count), 0);
        } catch (Exception e) {

        }
        return views.get(position % count);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
