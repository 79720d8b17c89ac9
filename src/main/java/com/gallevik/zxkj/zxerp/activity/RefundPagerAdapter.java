/*
 * Supplies RefundActivity's pages to a ViewPager: the page count comes from titles, each page's
 * fragment from fragments at the same index, and its tab title from titles. fragments must hold at
 * least as many entries as titles, or getItem throws.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class RefundPagerAdapter extends FragmentPagerAdapter
{
    final RefundActivity activity;
    
    RefundPagerAdapter(RefundActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        return activity.titles.length;
    }
    
    @Override
    public Fragment getItem(final int n) {
        return activity.fragments.get(n);
    }
    
    @Override
    public CharSequence getPageTitle(final int n) {
        return activity.titles[n];
    }
}
