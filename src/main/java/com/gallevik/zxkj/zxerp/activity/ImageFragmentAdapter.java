/*
 * Fragment-state adapter for ImagePagerActivity that builds one ImageDetailFragment for each path
 * in items. Each path gets the activity's baseUrl in front of it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gallevik.zxkj.zxerp.fragment.ImageDetailFragment;

import java.util.ArrayList;

class ImageFragmentAdapter extends FragmentStatePagerAdapter {

    final ImagePagerActivity activity;

    public ArrayList<String> items;

    public ImageFragmentAdapter(ImagePagerActivity activity, FragmentManager fm, ArrayList<String> items) {
        super(fm);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null items list gives zero pages instead of a crash.
        return null == items ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        String url = items.get(position);
        // This is plain concatenation: base "B/" and path "a.jpg" give "B/a.jpg", so one side has
        // to carry the separator.
        String imageUrl = activity.baseUrl + url;
        return ImageDetailFragment.newInstance(imageUrl);
    }
}
