/*
 * Serves FragmentFirstPager's tabs: the count and titles come from categories, and each page comes
 * from tabFragments at the same position. Every index below the categories size must therefore be
 * valid in tabFragments, and the first title is the placeholder's empty name.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FirstPagerTabAdapter extends FragmentPagerAdapter {
    final FragmentFirstPager pager;

    FirstPagerTabAdapter(FragmentFirstPager pager, FragmentManager fm) {
        super(fm);
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pager.tabFragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pager.categories.get(position).getCat_name();
    }
}
