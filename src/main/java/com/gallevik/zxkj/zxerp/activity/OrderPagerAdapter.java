/*
 * Serves OrderActivity's tab pages. The page count is the number of tab titles, and page i uses
 * fragment i of the activity's fragments list with title i, so that list needs an entry for every
 * title.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrderPagerAdapter extends FragmentPagerAdapter {
    final OrderActivity activity;

    OrderPagerAdapter(OrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.tabTitles[position];
    }
}
