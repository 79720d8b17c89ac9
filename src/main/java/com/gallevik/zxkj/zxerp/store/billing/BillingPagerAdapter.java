/*
 * Supplies BillingActivity's fragments to the ViewPager, taking each page and its title from the
 * activity by position.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 收银页面 ViewPager 适配器
 */
class BillingPagerAdapter extends FragmentPagerAdapter {

    final BillingActivity activity;

    BillingPagerAdapter(BillingActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from tabTitles, so fragments must hold at least as many entries, or
        // getItem throws for the extra positions.
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
