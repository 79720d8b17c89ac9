/*
 * Feeds the order view pager from two parallel collections on the fragment. The page count and the
 * titles come from tabTitles, and each position returns the entry at the same index in
 * tabFragments. tabFragments therefore needs at least as many entries as tabTitles.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrderPagerAdapter extends FragmentPagerAdapter {
    final OrderMgFragment fragment;

    OrderPagerAdapter(OrderMgFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.tabFragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.tabTitles.get(position);
    }

    @Override
    public int getCount() {
        return fragment.tabTitles.size();
    }
}
