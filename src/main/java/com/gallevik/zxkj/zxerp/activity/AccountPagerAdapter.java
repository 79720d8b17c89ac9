/*
 * Feeds the tabs of AccountActivity into a ViewPager by reading its tabTitles array and fragments
 * list on every call. The page count comes from the titles, so fragments must hold at least that
 * many entries.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 视图适配器
 */
class AccountPagerAdapter extends FragmentPagerAdapter {
    final AccountActivity activity;

    AccountPagerAdapter(AccountActivity accountActivity, FragmentManager fm) {
        super(fm);
        this.activity = accountActivity;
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
