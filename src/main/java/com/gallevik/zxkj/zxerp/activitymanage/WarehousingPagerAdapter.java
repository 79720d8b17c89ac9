/*
 * Pager adapter that serves WarehousingActivity's fragments and titles by position. The page count
 * comes from titles alone, so fragments must hold at least as many entries as titles, or getItem
 * throws IndexOutOfBoundsException.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class WarehousingPagerAdapter extends FragmentPagerAdapter {

    final WarehousingActivity activity;

    WarehousingPagerAdapter(WarehousingActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
